package datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import corruption.CorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// androidx DataStore (served) under the names AppHelpers.createDataStore uses: FileCache is the
// file-backed store, AdapterUtils2 its serializer, MigrationTask the start-up task running the migrations.
typealias FileCache = DataStore<Any?>
typealias AdapterUtils2 = Serializer<Any?>

/** The start-up task that runs [migrations] before the first read (the second argument is unused). */
class MigrationTask(val migrations: List<*>?, unused: Any?)

/**
 * The store over [produceFile]'s file. [corruptionHandler] rethrows, as DataStore does when it is given
 * no replacement handler; a null scope gets DataStore's default (IO and a SupervisorJob).
 */
@Suppress("UNCHECKED_CAST")
fun FileCache(
    produceFile: () -> File, serializer: AdapterUtils2, initializers: List<MigrationTask>,
    corruptionHandler: CorruptionHandler, scope: CoroutineScope?
): FileCache = DataStoreFactory.create(
    serializer, null, initializers.flatMap { it.migrations.orEmpty() } as List<DataMigration<Any?>>,
    scope ?: CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile
)
