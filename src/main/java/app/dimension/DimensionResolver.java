/*
 * Declares one operation, resolve, which takes a coroutine continuation and returns an untyped
 * result.
 */
package app.dimension;

import kotlin.coroutines.Continuation;

public interface DimensionResolver {
    Object resolve(Continuation continuation);
}
