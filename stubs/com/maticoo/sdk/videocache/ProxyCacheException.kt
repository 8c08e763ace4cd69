// Stand-in for the Maticoo (zMaticoo) SDK's video-cache exception.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.maticoo.sdk.videocache

class ProxyCacheException : Exception()
