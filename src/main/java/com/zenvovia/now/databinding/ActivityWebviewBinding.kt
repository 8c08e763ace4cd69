/*
 * Any use of ActivityWebviewBinding resolves to app.binding.WebViewBinding itself.
 */
package com.zenvovia.now.databinding

typealias ActivityWebviewBinding = app.binding.WebViewBinding
