// Stand-in for an AppLovin SDK internal (the holder of its init executor, z6.AdInitHolder), named only by
// app.player.DispatchRunnable branch 6 (never posted): the executor the init listener runs on.
package z6

import java.util.concurrent.Executor

class AdInitHolder(val executor: Executor)
