/*
 * Lets code in package event use analytics.EventParam by this name.
 */
package event

typealias EventParam = analytics.EventParam
