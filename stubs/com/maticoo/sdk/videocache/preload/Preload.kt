// Stand-in for the Maticoo (zMaticoo) SDK's video preloading.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.maticoo.sdk.videocache.preload

import com.maticoo.sdk.videocache.ProxyCacheException

class PreloadHelper { companion object { fun a(helper: PreloadHelper?, url: String?) {} } }

class PreloadTaskRunnable { companion object { fun a(task: PreloadTaskRunnable?, error: ProxyCacheException?) {} } }
