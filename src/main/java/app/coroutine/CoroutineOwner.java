package app.coroutine;

/** The owner of a suspend call that OwnerContinuation resumes: continues the call from its saved state. */
public interface CoroutineOwner {
    Object resumeSuspend(OwnerContinuation continuation);
}
