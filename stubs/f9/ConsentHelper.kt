// Stand-in for an ad SDK internal (its consent helper, f9.ConsentHelper), named only by
// app.player.DispatchRunnable branch 13 (never posted). No consent is kept here: no effect.
package f9

class ConsentHelper {
    fun update(granted: Boolean) {}
}
