/*
 * Alias only: ItemCategoryTitleBinding and CategoryItemBinding are one type.
 */
package app.binding

typealias ItemCategoryTitleBinding = CategoryItemBinding
