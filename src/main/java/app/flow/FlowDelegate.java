package app.flow;

import kotlin.jvm.functions.Function2;
import app.page.handlers.DataSource;
import app.page.handlers.FileCache;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class FlowDelegate implements DataSource {
    public final DataSource delegate;

    public FlowDelegate(FileCache fileCache) {
        this.delegate = fileCache;
    }

    @Override
    public final Object collect(Function2 twoArgFunction, Continuation continuation) {
        // Each collector is wrapped in a new FlowTransform before reaching the cache; getData
        // passes straight through unwrapped.
        return this.delegate.collect(new FlowTransform(twoArgFunction, null), continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}
