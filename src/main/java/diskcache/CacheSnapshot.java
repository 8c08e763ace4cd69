/*
 * A read handle on one CacheEntry, created by CacheEntry.snapshot, which raises the entry's
 * lockCount. While open, getSource returns the entry's clean file paths. Closing is idempotent and
 * lowers lockCount under the cache lock.
 */
package diskcache;

import okio.Path;
import java.io.Closeable;
import java.io.IOException;

/** A snapshot of the values for an entry. */
public final class CacheSnapshot implements Closeable {
  public final DownloadTask cache;
  public final CacheEntry entry;
  public boolean closed;

  public CacheSnapshot(DownloadTask downloadTask, CacheEntry cacheEntry) {
    this.cache = downloadTask;
    this.entry = cacheEntry;
  }

  /** Returns the file holding the value for {@code index}. */
  public final Path getSource(int index) {
    if (!(!this.closed)) {
      throw new IllegalStateException("snapshot is closed".toString());
    }
    // CacheEntry builds two clean files, so valid indexes are 0 and 1.
    return (Path) this.entry.cleanFiles.get(index);
  }

  @Override
  public final void close() throws IOException {
    if (this.closed) {
      return;
    }
    this.closed = true;
    DownloadTask downloadTask = this.cache;
    synchronized (downloadTask) {
      CacheEntry cacheEntry = this.entry;
      int i = cacheEntry.lockCount - 1;
      cacheEntry.lockCount = i;
      // Removal waits for the last snapshot. Example: two open snapshots on a zombie entry give
      // counts 1 and then 0, and removeEntry runs only on the second close.
      if (i != 0) {
        return;
      }
      if (cacheEntry.zombie) {
        downloadTask.removeEntry(cacheEntry);
      }
    }
  }
}
