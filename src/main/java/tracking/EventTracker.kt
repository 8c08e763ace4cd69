/*
 * Makes EventTracker another name for the app's Analytics class.
 */
package tracking

typealias EventTracker = app.firebase.Analytics
