/*
 * Any use of ActivityCoinsRecordBinding resolves to app.binding.RecyclerBinding itself.
 */
package com.zenvovia.now.databinding

typealias ActivityCoinsRecordBinding = app.binding.RecyclerBinding
