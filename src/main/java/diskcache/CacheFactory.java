package diskcache;

/** Coil's DiskCache interface, which CacheProvider (its RealDiskCache) implements. */
public interface CacheFactory {
}
