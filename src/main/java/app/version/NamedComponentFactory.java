package app.version;

import android.content.Context;
import android.os.Trace;

import f8.f_2;

public final class NamedComponentFactory implements f_2 {

    public final int kind;

    public final String name;

    public final Object delegate;

    public NamedComponentFactory(String name, Object delegate, int kind) {
        this.kind = kind;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final Object a(p8.c_2 container) {
        // Kind 0 builds a LibraryVersion from a VersionResolver. Any other kind runs the delegate
        // inside a trace section named after `name`.
        switch (this.kind) {
            case 0:
                VersionResolver resolver = (VersionResolver) this.delegate;
                Context context = (Context) container.a(Context.class);
                return new LibraryVersion(this.name, resolver.resolveVersion(context));
            default:
                f8.c_2 delegate = (f8.c_2) this.delegate;
                String libraryName = this.name;
                try {
                    Trace.beginSection(libraryName);

                    return delegate.f.a(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
