// Stand-in for the ironSource (LevelPlay) SDK's IronSourceError.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.ironsource.mediationsdk.logger

class IronSourceError
