/*
 * Lets code in package manager use admanager.AdManager by this name.
 */
package manager

typealias AdManager = admanager.AdManager
