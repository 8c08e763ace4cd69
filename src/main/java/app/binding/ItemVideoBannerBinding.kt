/*
 * Alias only: ItemVideoBannerBinding is BannerBinding under another name.
 */
package app.binding

typealias ItemVideoBannerBinding = BannerBinding
