package com.zenvovia.now.util.mmkv

import com.google.gson.reflect.TypeToken

/** The Gson type of the stored follow list (a JSON array of drama ids). */
class `MVVideoConfig$getFollowUrlList$1` : TypeToken<List<String>>()
