package app.firebase

/** The app-wide component registry: one instance of each component class, made on first request. */
class FirebaseHolder private constructor() {

    private val components = HashMap<Class<*>, Any>()

    fun <T : Any> get(type: Class<T>): T = synchronized(components) {
        type.cast(components.getOrPut(type) { type.getDeclaredConstructor().newInstance() })!!
    }

    companion object {
        private val holder = FirebaseHolder()

        @JvmStatic
        fun getInstance(): FirebaseHolder = holder
    }
}
