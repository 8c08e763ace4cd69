package app.dimension;

/** Coil's Size: a width and a height, each a PxDimension or UndefinedDimension.UNDEFINED. */
public final class ResolvedValue {
    public final Object width;
    public final Object height;

    public ResolvedValue(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
