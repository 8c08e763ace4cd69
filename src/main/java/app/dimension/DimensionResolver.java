package app.dimension;

import m2.ResolveCallback;

public interface DimensionResolver {
    /**
     * Resolves a dimension, taking the caller's continuation as its only argument.
     */
    Object resolve(ResolveCallback continuation);
}
