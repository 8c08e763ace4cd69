package encoderconfig

import encoders.EncoderSetup

/** Collects encoders by the class they encode; the last registration for a class wins. */
class EncoderBuilder : EncoderSetup {
    private val encoders = HashMap<Class<*>, Any>()

    fun register(type: Class<*>, encoder: Any): EncoderBuilder {
        encoders[type] = encoder
        return this
    }

    fun encoderFor(type: Class<*>): Any? = encoders[type]
}
