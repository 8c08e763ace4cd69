package storage;

import editing.EditorRecord;
import java.io.IOException;

/**
 * Coil's DiskLruCache (an internal of io.coil-kt:coil-base) as EditorFactory reaches it: the static
 * entry to completeEdit. The cache itself is diskcache.DownloadTask, which extends this.
 */
public abstract class DiskCache {
  public abstract void completeEdit(EditorRecord editor, boolean success) throws IOException;

  public static void completeEdit(DiskCache cache, EditorRecord editor, boolean success) throws IOException {
    cache.completeEdit(editor, success);
  }
}
