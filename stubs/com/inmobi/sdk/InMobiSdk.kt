// Stand-in for the InMobi SDK's InMobiSdk and its init listener.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.inmobi.sdk

interface SdkInitializationListener

object InMobiSdk { fun c(listener: SdkInitializationListener?, error: String?) {} }
