/*
 * Any use of ItemCoinsRecordBinding resolves to app.binding.CoinsItemBinding itself.
 */
package com.zenvovia.now.databinding

typealias ItemCoinsRecordBinding = app.binding.CoinsItemBinding
