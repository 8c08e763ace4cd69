// Stand-in for the ironSource (LevelPlay) SDK's IronSourceThreadManager.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

object IronSourceThreadManager { fun b(runnable: Runnable?, latch: CountDownLatch?) {} }
