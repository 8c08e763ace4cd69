package app.flow;

import ad.TwoArgFunction;
import app.page.handlers.DataSource;
import app.page.handlers.FileCache;
import nd.DataFlow;
import sc.Continuation;

public final class FlowDelegate implements DataSource {
    public final DataSource delegate;

    public FlowDelegate(FileCache fileCache) {
        this.delegate = fileCache;
    }

    @Override
    public final Object collect(TwoArgFunction twoArgFunction, Continuation continuation) {
        // Each collector is wrapped in a new FlowTransform before reaching the cache; getData
        // passes straight through unwrapped.
        return this.delegate.collect(new FlowTransform(twoArgFunction, null), continuation);
    }

    @Override
    public final DataFlow getData() {
        return this.delegate.getData();
    }
}
