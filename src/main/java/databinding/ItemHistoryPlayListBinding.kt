/*
 * Another name for app.binding.FollowVideoBinding; no new type is declared.
 */
package databinding

typealias ItemHistoryPlayListBinding = app.binding.FollowVideoBinding
