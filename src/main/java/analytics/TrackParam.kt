/*
 * Name for EventParam; the same key constants are reached through either name.
 */
package analytics

typealias TrackParam = analytics.EventParam
