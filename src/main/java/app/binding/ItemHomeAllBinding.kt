/*
 * Alias only: ItemHomeAllBinding and VideoInfoBinding name one type.
 */
package app.binding

typealias ItemHomeAllBinding = VideoInfoBinding
