package androidx.appcompat.app;

/** A string store as TypedWrapper reads it: e(key) reads a value, d(key, value) writes one, f(template, input) fills a template. */
public interface h0_2 {
    Object e(String key);

    void d(String key, String value);

    String f(String template, String input);
}
