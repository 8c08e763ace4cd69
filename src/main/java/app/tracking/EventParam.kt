/*
 * Lets app.tracking code use analytics.EventParam under this package.
 */
package app.tracking

typealias EventParam = analytics.EventParam
