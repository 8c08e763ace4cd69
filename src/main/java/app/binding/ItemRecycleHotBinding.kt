/*
 * Alias only: ItemRecycleHotBinding is SubCategoryItemBinding under another name.
 */
package app.binding

typealias ItemRecycleHotBinding = SubCategoryItemBinding
