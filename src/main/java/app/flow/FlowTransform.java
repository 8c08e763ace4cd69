package app.flow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The transform FlowDelegate hands to the store's updateData (DataStore's PreferenceDataStore
 * wrapper): calls the caller's transform with the current data and returns its result.
 */
public final class FlowTransform extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 transform;
    public Object data;
    public int label;

    public FlowTransform(Function2 transform, Continuation continuation) {
        super(2, continuation);
        this.transform = transform;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlowTransform next = new FlowTransform(transform, continuation);
        next.data = value;
        return next;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlowTransform) create(value, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // Either the transform's result or COROUTINE_SUSPENDED, after which label 1 takes the result.
            return transform.invoke(data, this);
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
