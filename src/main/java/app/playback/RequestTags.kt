package app.playback

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.reflect.KClass

/** Request tag: the exception handler of the coroutine that sent the request. */
class CoroutineElementTag(val handler: CoroutineExceptionHandler)

/** Request tag: the type the response is converted to. */
class ResultTypeTag(val type: KClass<*>)
