/*
 * Lets code in package navigation use app.navigation.NavigationHelper by this name.
 */
package navigation

typealias NavigationHelper = app.navigation.NavigationHelper
