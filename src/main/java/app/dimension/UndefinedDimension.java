/*
 * Singleton marker for a size with no value, compared by identity.
 */
package app.dimension;

public final class UndefinedDimension {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
