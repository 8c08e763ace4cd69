/*
 * Any use of ActivityLanguageBinding resolves to app.binding.VideoListBinding itself.
 */
package com.zenvovia.now.databinding

typealias ActivityLanguageBinding = app.binding.VideoListBinding
