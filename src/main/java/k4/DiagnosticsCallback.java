package k4;

/** ProfileInstaller's diagnostics callback as TypedWrapper implements it: i a diagnostic, j a result code with its data. */
public interface DiagnosticsCallback {
    void i();

    void j(int code, Object data);
}
