/*
 * Marker interface extending the javax.inject provider, adding no members.
 */
package app.inject;

public interface Provider extends javax.inject.Provider {
}
