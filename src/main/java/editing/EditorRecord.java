package editing;

import diskcache.CacheEntry;
import diskcache.DownloadTask;
import java.io.IOException;
import okio.Path;

/**
 * Coil's DiskLruCache.Editor (an internal of io.coil-kt:coil-base): the ongoing edit of one entry.
 * Values are written to the entry's dirty files; commit publishes them, abort drops them.
 */
public final class EditorRecord {
  public final DownloadTask cache;
  public final CacheEntry entry;
  public final boolean[] written = new boolean[2];
  /** True once the edit was committed or aborted. */
  public boolean committed;
  /** 1: the edit completes through complete(boolean) (the only state the cache makes). */
  public int state = 1;

  public EditorRecord(DownloadTask cache, CacheEntry entry) {
    this.cache = cache;
    this.entry = entry;
  }

  /** The file to write value {@code index} to; its folder exists. */
  public Path file(int index) throws IOException {
    synchronized (cache) {
      if (committed) throw new IllegalStateException("editor is closed");
      written[index] = true;
      Path file = (Path) entry.dirtyFiles.get(index);
      cache.fileSystem.createDirectories(file.parent());
      if (!cache.fileSystem.exists(file)) cache.fileSystem.sink(file).close();
      return file;
    }
  }

  public void complete(boolean success) throws IOException {
    synchronized (cache) {
      if (committed) throw new IllegalStateException("editor is closed");
      if (entry.currentEditor == this) cache.completeEdit(this, success);
      committed = true;
    }
  }

  public void commit() throws IOException {
    complete(true);
  }

  public void abort() throws IOException {
    complete(false);
  }
}
