/*
 * Wraps another DataStore: reads pass straight through, while each update's transform is wrapped
 * in a FlowTransform before reaching the inner store.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import androidx.datastore.core.DataStore;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class FlowDelegate implements DataStore {
    public final DataStore delegate;

    public FlowDelegate(DataStore fileCache) {
        this.delegate = fileCache;
    }

    @Override
    public final Object updateData(Function2 twoArgFunction, Continuation continuation) {
        // The second FlowTransform argument is always null here.
        return this.delegate.updateData(new FlowTransform(twoArgFunction, null), continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}
