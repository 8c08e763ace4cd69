package executor

import java.util.concurrent.Executor

/** Runs tasks on the wrapped executor; kind tells the users apart. */
class ExecutorWrapper(val executor: Executor, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
