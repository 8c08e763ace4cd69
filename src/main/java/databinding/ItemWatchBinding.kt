/*
 * Aliases app.binding.TaskItemBinding2; the alias declares no separate type.
 */
package databinding

typealias ItemWatchBinding = app.binding.TaskItemBinding2
