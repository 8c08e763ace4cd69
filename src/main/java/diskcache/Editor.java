package diskcache;

import java.io.Closeable;
import java.io.IOException;

/** Coil's DiskCache.Snapshot as CacheEditor implements it: closing releases the entry. */
public interface Editor extends Closeable {
  @Override
  void close() throws IOException;
}
