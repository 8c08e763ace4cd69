// Stand-in for an AppLovin SDK internal (its init listener step, y.AppLovinInitListener), named only by
// app.player.DispatchRunnable branch 6 (never posted), which runs it on the holder's executor. No SDK init here: no effect.
package y

import z6.AdInitHolder

class AppLovinInitListener(val holder: AdInitHolder, val kind: Int) : Runnable {
    override fun run() {}
}
