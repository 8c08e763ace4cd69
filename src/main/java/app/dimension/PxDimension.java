/*
 * Immutable positive pixel size compared by value, so two instances with equal px are equal and
 * hash alike.
 */
package app.dimension;

public final class PxDimension {
    public final int px;

    public PxDimension(int i) {
        this.px = i;
        // Zero or negative input throws, e.g. new PxDimension(0) fails while new PxDimension(1)
        // succeeds.
        if (!(i > 0)) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PxDimension) && this.px == ((PxDimension) obj).px) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
