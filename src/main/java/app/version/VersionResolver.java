/*
 * Derives a version string from a Context for NamedComponentFactory kind 0.
 */
package app.version;

import android.content.Context;

@FunctionalInterface
public interface VersionResolver {

    String resolveVersion(Context context);
}
