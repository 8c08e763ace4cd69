package nc;

/** A value that is made or looked up on demand (the providers of app.inject). */
public interface Lazy {
    Object get();
}
