/*
 * Second name in adload for admanager.AdManager, the same registry object.
 */
package adload

typealias AdManager = admanager.AdManager
