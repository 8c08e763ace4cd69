/*
 * Any use of ItemVideoHotDesBinding resolves to app.binding.CategoryVideoBinding itself.
 */
package com.zenvovia.now.databinding

typealias ItemVideoHotDesBinding = app.binding.CategoryVideoBinding
