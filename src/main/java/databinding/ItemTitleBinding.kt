/*
 * Another name for app.binding.TitleBinding, interchangeable with it everywhere.
 */
package databinding

typealias ItemTitleBinding = app.binding.TitleBinding
