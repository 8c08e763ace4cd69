/*
 * Caches the first object a wrapped provider yields and returns it on every later call, using
 * double-checked locking so only the first callers synchronize.
 */
package app.inject;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile javax.inject.Provider provider;

    public DoubleCheckProvider(Provider provider) {
        this.provider = provider;
    }

    public static javax.inject.Provider of(Provider provider) {
        // A provider that already caches is returned as it is, so it is never wrapped twice.
        return provider instanceof DoubleCheckProvider ? provider : new DoubleCheckProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    Object created = this.provider.get();
                    // Re-read because the provider may have re-entered this get and stored a
                    // value; a different object then throws, while the same one is accepted.
                    Object current = this.instance;
                    if (current != uninitialized && current != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
                    }
                    this.instance = created;
                    // Dropping the provider releases it, and later calls take the unlocked path.
                    this.provider = null;
                    result = created;
                }
            }
        }
        return result;
    }
}
