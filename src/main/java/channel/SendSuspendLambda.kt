/*
 * Sends a TaggedEvent built from the receiver and tag into EventBus.channel, as a step machine
 * driven by label: invoke makes a fresh instance and runs its first step, which may suspend on the
 * send.
 */
package channel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import util.ExceptionUtils

class SendSuspendLambda(val receiver: Any?, val tag: String, completion: Continuation<Any?>):
    Function2<Any?, Any?, Any?> {
    var label: Int = 0
    fun create(value: Any?, completion: Continuation<Any?>) = SendSuspendLambda(receiver, tag, completion)
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SendSuspendLambda).invokeSuspend(Unit)
    fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when(this.label) {
            0 -> {
                ExceptionUtils.checkResult(value)
                // The label is set to 1 before sending, so a resume after suspension only checks
                // the result; any other label means resume came before invoke and throws.
                this.label = 1
                val result = EventBus.channel.send(TaggedEvent(receiver, tag))
                if (result == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> ExceptionUtils.checkResult(value)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
