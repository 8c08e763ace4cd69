/*
 * Aliases app.binding.TaskItemBinding; the alias adds no members of its own.
 */
package databinding

typealias ItemTaskConfigBinding = app.binding.TaskItemBinding
