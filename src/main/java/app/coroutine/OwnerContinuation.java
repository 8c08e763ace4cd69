/*
 * State holder for one suspend call of CoroutineOwner. It keeps a saved string, the last result
 * and a state value, and on resumption it hands itself back to owner.resumeSuspend.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public final CoroutineOwner owner;
    public int state;

    public OwnerContinuation(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.resumeSuspend(this);
    }
}
