/*
 * Aliases app.binding.VideoInfoBinding, so both names denote the same class.
 */
package databinding

typealias ItemHomeAllBinding = app.binding.VideoInfoBinding
