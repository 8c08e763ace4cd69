/*
 * Lets code in package events use analytics.EventName by this name.
 */
package events

typealias EventName = analytics.EventName
