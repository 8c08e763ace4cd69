/*
 * Finishes an edit and reopens its result for reading. Under the DownloadTask lock, it commits the
 * edit and then looks up a new snapshot for the same key. It returns a CacheEditor over that
 * snapshot, or null when no snapshot is available.
 */
package diskcache;

import editing.EditorRecord;
import storage.DiskCache;

public final class EditorFactory {
  public final EditorRecord source;

  public EditorFactory(EditorRecord editorRecord) {
    this.source = editorRecord;
  }

  public final CacheEditor edit() throws java.io.IOException {
    EditorRecord editor = this.source;
    DownloadTask downloadTask = ((DownloadTask) editor.cache);
    CacheSnapshot cacheSnapshot = null;
    synchronized (downloadTask) {
      int i = editor.state;
      // State 1 finishes through editor.complete(true); every other state commits through
      // DiskCache.completeEdit and marks the record committed.
      switch (i) {
        case 1:
          editor.complete(true);
          break;
        default:
          DiskCache.completeEdit((DiskCache) editor.cache, editor, true);
          editor.committed = true;
          break;
      }
      String key = ((CacheEntry) editor.entry).key;
      // The lookup happens inside the same lock as the commit, so it sees the value just written.
      CacheSnapshot snapshot = downloadTask.get(key);
      if (snapshot != null) {
        cacheSnapshot = snapshot;
      }
    }
    if (cacheSnapshot != null) {
      return new CacheEditor(cacheSnapshot);
    }
    return null;
  }
}
