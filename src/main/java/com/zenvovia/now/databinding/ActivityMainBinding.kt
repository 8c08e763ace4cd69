/*
 * Any use of ActivityMainBinding resolves to app.binding.TabFrameBinding itself.
 */
package com.zenvovia.now.databinding

typealias ActivityMainBinding = app.binding.TabFrameBinding
