/*
 * A forwarding sink whose write, flush and close catch IOException instead of throwing it. They
 * set hasErrors and pass the exception to onException. After the first failure, writes are
 * dropped.
 */
package diskcache;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;
import kotlin.jvm.functions.Function1;
import java.io.IOException;

public final class FaultHidingSink extends ForwardingSink {
  public final Function1 onException;
  public boolean hasErrors;

  public FaultHidingSink(Sink sink, Function1 exceptionHandler) {
    super(sink);
    this.onException = exceptionHandler;
  }

  @Override
  public final void close() {
    try {
      super.close();
    } catch (IOException e) {
      this.hasErrors = true;
      this.onException.invoke(e);
    }
  }

  @Override
  public final void flush() {
    try {
      super.flush();
    } catch (IOException e) {
      this.hasErrors = true;
      this.onException.invoke(e);
    }
  }

  @Override
  public final void write(Buffer buffer2, long j) throws IOException {
    if (this.hasErrors) {
      // Skipping consumes the bytes, so the caller's buffer drains as if the write had succeeded.
      buffer2.skip(j);
      return;
    }
    try {
      super.write(buffer2, j);
    } catch (IOException e) {
      this.hasErrors = true;
      this.onException.invoke(e);
    }
  }
}
