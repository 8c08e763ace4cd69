package com.zenvovia.now.util

import com.tencent.mmkv.MMKV

// The prefs forms ScreenBroadcastReceiver reads MMKV through (the default before the key).
fun MMKV.getBoolean(key: String, def: Boolean): Boolean = b(key, def)
fun MMKV.getInt(def: Int, key: String): Int = c(def, key)
fun MMKV.getLong(def: Long, key: String): Long = d(def, key)
fun MMKV.putInt(value: Int, key: String): Boolean = j(value, key)
fun MMKV.putLong(value: Long, key: String): Boolean = k(value, key)
