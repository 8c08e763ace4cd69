/*
 * Lets app.tracking code use analytics.EventName under this package.
 */
package app.tracking

typealias EventName = analytics.EventName
