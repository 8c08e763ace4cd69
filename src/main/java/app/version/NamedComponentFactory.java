/*
 * Creates Firebase components in one of two ways chosen by kind: kind 0 treats delegate as a
 * VersionResolver and builds a LibraryVersion from the container's Context, while any other kind
 * treats delegate as a Component and runs its factory inside a trace section named after name.
 */
package app.version;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class NamedComponentFactory implements ComponentFactory {

    public final int kind;

    public final String name;

    public final Object delegate;

    public NamedComponentFactory(String name, Object delegate, int kind) {
        this.kind = kind;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                VersionResolver resolver = (VersionResolver) this.delegate;
                Context context = container.get(Context.class);
                return new LibraryVersion(this.name, resolver.resolveVersion(context));
            default:
                Component delegate = (Component) this.delegate;
                String libraryName = this.name;
                // The finally block closes the trace section even when the wrapped factory throws,
                // so begin and end calls stay paired.
                try {
                    Trace.beginSection(libraryName);

                    return delegate.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
