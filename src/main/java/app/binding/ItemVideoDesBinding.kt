/*
 * Alias only: ItemVideoDesBinding and PreviewItemBinding are one type.
 */
package app.binding

typealias ItemVideoDesBinding = PreviewItemBinding
