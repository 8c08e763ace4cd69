package app.util2

import android.content.Context

import kotlin.reflect.KProperty

// Creates the store once on first access, guarded by [lock].
class DataStoreDelegate(
    val name: String,
    val corruptionHandler: u0.a_2?,
    val produceMigrations: (Context) -> List<Any?>,
    val scope: kd.b0_2
) {

    /**
     * Volatile so the unlocked read on the fast path sees a fully constructed store.
     */
    @Volatile
    var instance: w0.c_2? = null
    val lock = Any()

    operator fun getValue(thisRef: Any, property: KProperty<*>): w0.c_2 {
        val context = thisRef as Context
        // Double-checked locking: the store is built at most once per delegate, even when accessed
        // from several threads at once.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // Uses the application context so the store never holds on to an Activity.
                val applicationContext = context.applicationContext
                val handler = corruptionHandler
                val migrationsProducer = produceMigrations
                val migrations = migrationsProducer(applicationContext)
                val storeScope = scope
                val produceFile = DeferredAction(0, applicationContext, this)
                val serializer = c9.e_2.o
                val fileProducer = w0.d_2(produceFile, 0)
                // Falls back to a default handler when none was supplied.
                val storeCorruptionHandler: t0.a_2 = handler ?: c9.e_2()
                val migrationList = f8.l_2.H(t0.d_2(migrations, null))
                val store = t0.l0_2(fileProducer, serializer, migrationList, storeCorruptionHandler, storeScope)
                instance = w0.c_2(store)
            }
            instance!!
        }
    }
}
