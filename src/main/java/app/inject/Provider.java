package app.inject;

import nc.Lazy;

/**
 * Marker type, so DoubleCheckProvider.of accepts only providers rather than any Lazy.
 */
public interface Provider extends Lazy {
}
