package loaders

/** Loads or encodes data for a registry. */
interface Loader
