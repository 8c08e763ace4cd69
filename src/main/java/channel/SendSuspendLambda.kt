package channel

import coroutines.TaskScope
import functions.TwoArgFunction
import intrinsics.SuspendMarker
import lambdas.SuspendBlock
import oc.u_2
import suspending.Resumable
import util.ExceptionUtils

class SendSuspendLambda(val receiver: Any?, val tag: String, completion: Resumable):
    SuspendBlock(2, completion),
    TwoArgFunction {
    var label: Int = 0
    override fun create(value: Any?, completion: Resumable) = SendSuspendLambda(receiver, tag, completion)
    /**
     * Each invoke builds a fresh instance, so every call starts at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as TaskScope, p2 as Resumable) as SendSuspendLambda).invokeSuspend(u_2.a)
    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Label 0 starts the emit. If emit suspends, the resume arrives with label 1, which only
        // rethrows a failure carried in value.
        when(this.label) {
            0 -> {
                ExceptionUtils.checkResult(value)
                this.label = 1
                val result = APBMethodChannelUtil.eventFlow.emit(TaggedEvent(receiver, tag), this)
                if (result == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> ExceptionUtils.checkResult(value)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return u_2.a
    }
}
