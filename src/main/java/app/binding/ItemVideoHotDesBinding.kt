/*
 * Alias only: ItemVideoHotDesBinding is CategoryVideoBinding under another name.
 */
package app.binding

typealias ItemVideoHotDesBinding = CategoryVideoBinding
