package diskcache;

import dispatch.CoroutineDispatcher;
import fileio.FileSystem;
import fileio.Path;
import fileio.SystemFileSystem;

public final class CacheProvider implements CacheFactory {
  public final DownloadTask cache;
  public final FileSystem fileSystem;

  /**
   * The same file system backs the provider and its DownloadTask. j is passed unchanged to
   * DownloadTask.
   */
  public CacheProvider(
      long j,
      Path path,
      SystemFileSystem systemFileSystem,
      CoroutineDispatcher coroutineDispatcher) {
    SystemFileSystem systemFileSystem2 = systemFileSystem;
    this.fileSystem = systemFileSystem2;
    this.cache =
        new DownloadTask(systemFileSystem2, path, coroutineDispatcher, j);
  }
}
