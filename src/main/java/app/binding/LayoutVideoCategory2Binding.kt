/*
 * Alias only: LayoutVideoCategory2Binding and TextOnlyBinding2 are one type.
 */
package app.binding

typealias LayoutVideoCategory2Binding = TextOnlyBinding2
