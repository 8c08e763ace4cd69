/*
 * Any use of LayoutFullscreenAdItemBinding resolves to app.binding.FrameRootBinding itself.
 */
package com.zenvovia.now.databinding

typealias LayoutFullscreenAdItemBinding = app.binding.FrameRootBinding
