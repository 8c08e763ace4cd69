/*
 * Another name for app.binding.CategoryItemBinding; both names denote one type.
 */
package databinding

typealias ItemCategoryTitleBinding = app.binding.CategoryItemBinding
