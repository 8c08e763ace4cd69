/*
 * Lets code refer to binding.VideoPageBinding as WatchAllBinding; both names denote one type.
 */
package app.binding

typealias WatchAllBinding = binding.VideoPageBinding
