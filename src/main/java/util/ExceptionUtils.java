package util;

/** Rethrows the failure a resumed suspend step receives (Kotlin's Result.throwOnFailure), as SendSuspendLambda calls it. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void checkResult(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
