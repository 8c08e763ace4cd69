// Stand-in for the InMobi SDK's InMobiAudio.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.inmobi.ads

class InMobiAudio { companion object { fun a(target: InMobiAudio?) {} } }
