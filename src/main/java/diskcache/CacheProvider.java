/*
 * Builds one DownloadTask from the given file system, directory, dispatcher and the long j. It
 * also keeps the file system so callers reach the same instance the cache uses.
 */
package diskcache;

import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

public final class CacheProvider implements CacheFactory {
  public final DownloadTask cache;
  public final FileSystem fileSystem;

  public CacheProvider(
      long j,
      Path path,
      FileSystem systemFileSystem,
      CoroutineDispatcher coroutineDispatcher) {
    FileSystem systemFileSystem2 = systemFileSystem;
    this.fileSystem = systemFileSystem2;
    this.cache =
        new DownloadTask(systemFileSystem2, path, coroutineDispatcher, j);
  }
}
