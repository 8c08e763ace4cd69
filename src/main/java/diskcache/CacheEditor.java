/*
 * Wraps a CacheSnapshot so that closing the editor closes that snapshot and releases its hold on
 * the entry.
 */
package diskcache;

public final class CacheEditor implements Editor {
  public final CacheSnapshot snapshot;

  public CacheEditor(CacheSnapshot CacheSnapshot) {
    this.snapshot = CacheSnapshot;
  }

  @Override // diskcache.Editor
  public final void close() throws java.io.IOException {
    this.snapshot.close();
  }
}
