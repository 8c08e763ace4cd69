/*
 * Any use of ItemResolutionBinding resolves to app.binding.TextOnlyBinding itself.
 */
package com.zenvovia.now.databinding

typealias ItemResolutionBinding = app.binding.TextOnlyBinding
