package app.dimension;

import app.coroutine2.CoroutineSupport;

public final class UndefinedDimension extends CoroutineSupport {
    /**
     * Single shared instance with no equals override, so compare by identity.
     */
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
