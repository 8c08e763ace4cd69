package events

/** A receiver of ad and app events (the ad callbacks it takes come from AdEventCallback). */
interface EventSink
