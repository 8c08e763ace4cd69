/*
 * Exposes a DataStore<Preferences> as a Kotlin property delegate on a Context. The first read
 * builds the store with the given corruption handler, migrations and scope. Later reads return the
 * same instance. The file name comes from name through DeferredAction kind 0.
 */
package app.util2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import kotlinx.coroutines.CoroutineScope

import kotlin.reflect.KProperty

// Creates the store once on first access, guarded by [lock].
class DataStoreDelegate(
    val name: String,
    val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<Any?>,
    val scope: CoroutineScope
) {

    /**
     * Marked volatile so the read outside the lock in getValue sees a store written by another
     * thread; with the second null check inside the lock, this is double-checked locking.
     */
    @Volatile
    var instance: DataStore<Preferences>? = null
    val lock = Any()

    operator fun getValue(thisRef: Any, property: KProperty<*>): DataStore<Preferences> {
        // The delegate works only on properties declared in a Context subclass; any other owner
        // throws ClassCastException.
        val context = thisRef as Context
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // Only the application context is passed on, so the long-lived store keeps no
                // reference to an Activity or Service.
                val applicationContext = context.applicationContext
                val handler = corruptionHandler
                val migrationsProducer = produceMigrations
                val migrations = migrationsProducer(applicationContext)
                val storeScope = scope
                // The file path is resolved later, when DataStore calls the producer, and lands
                // under the app's files/datastore directory.
                val produceFile = DeferredAction(0, applicationContext, this)
                instance = PreferenceDataStoreFactory.create(handler, migrations as List<DataMigration<Preferences>>, storeScope) { produceFile() as File }
            }
            instance!!
        }
    }
}
