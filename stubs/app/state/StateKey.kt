// Stand-in name for StateLayout's Status (com.github.liangjingkanji:StateLayout, not served by the
// registry) as the minified callers spell it.
package app.state

typealias StateKey = com.drake.statelayout.Status
