/*
 * Alias only: ItemRecyclerBinding is SubCategoryBinding under another name.
 */
package app.binding

typealias ItemRecyclerBinding = SubCategoryBinding
