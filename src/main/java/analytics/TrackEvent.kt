/*
 * Name for analytics.EventName; both names denote one type.
 */
package analytics

typealias TrackEvent = analytics.EventName
