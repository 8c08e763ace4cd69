/*
 * Lets code in package event use analytics.EventName by this name.
 */
package event

typealias EventName = analytics.EventName
