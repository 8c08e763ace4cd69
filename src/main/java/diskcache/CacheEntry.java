package diskcache;

import editing.EditorRecord;
import okio.Path;
import java.io.IOException;
import java.util.ArrayList;

/**
 * An entry of DownloadTask's cache. Each key has two values, and each value has a clean published
 * file and a dirty .tmp file that receives edits.
 */
public final class CacheEntry {
  public final DownloadTask cache;
  public final String key;

  /** Lengths of this entry's files. */
  public final long[] lengths;
  public final ArrayList cleanFiles;
  public final ArrayList dirtyFiles;

  /** True if this entry has ever been published. */
  public boolean readable;

  /** True if this entry has been removed from the cache. */
  public boolean zombie;

  /** The ongoing edit or null if this entry is not being edited. */
  public EditorRecord currentEditor;

  /** Number of open snapshots of this entry. */
  public int lockCount;

  public CacheEntry(DownloadTask downloadTask, String str) {
    this.cache = downloadTask;
    this.key = str;
    downloadTask.getClass();
    // The entry always holds two values, so lengths, cleanFiles and dirtyFiles are all indexed 0
    // and 1.
    this.lengths = new long[2];
    downloadTask.getClass();
    this.cleanFiles = new ArrayList(2);
    downloadTask.getClass();
    this.dirtyFiles = new ArrayList(2);

    StringBuilder sb = new StringBuilder(str);
    sb.append('.');
    int length = sb.length();
    downloadTask.getClass();
    // For key "abc" this yields "abc.0", "abc.0.tmp", "abc.1" and "abc.1.tmp" in the cache
    // directory. setLength restores the "abc." prefix so suffixes never pile up.
    for (int i = 0; i < 2; i++) {
      sb.append(i);
      this.cleanFiles.add(downloadTask.directory.resolve(sb.toString()));
      sb.append(".tmp");
      this.dirtyFiles.add(downloadTask.directory.resolve(sb.toString()));
      sb.setLength(length);
    }
  }

  /**
   * Returns null while the entry is unpublished, being edited or a zombie. A missing clean file
   * removes the whole entry, ignores any IOException from that removal, and returns null. Each
   * snapshot returned adds to lockCount and must be closed.
   */
  public final CacheSnapshot snapshot() throws IOException {
    if (!this.readable) {
      return null;
    }
    if (this.currentEditor != null || this.zombie) {
      return null;
    }
    ArrayList arrayList = this.cleanFiles;
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      if (!this.cache.fileSystem.exists((Path) arrayList.get(i))) {
        try {
          this.cache.removeEntry(this);
        } catch (IOException unused) {
        }
        return null;
      }
    }
    this.lockCount++;
    return new CacheSnapshot(this.cache, this);
  }
}
