/*
 * Another name for app.binding.FollowVideoBinding2; code may use either interchangeably.
 */
package databinding

typealias ItemHistoryFollowListBinding = app.binding.FollowVideoBinding2
