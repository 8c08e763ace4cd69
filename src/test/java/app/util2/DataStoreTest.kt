/*
 * Checks the DataStore helpers against the app's files directory. The checks cover per-name
 * preferences files, corrupt-file replacement, the FileCache registry of active files, the table
 * that maps value cases to branches, FlowDelegate, and FlowCollectAdapter's handling of Data,
 * Failed and Initial states. FileCache.activeFiles is global, so a path stays registered until its
 * store's scope ends.
 */
package app.util2

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.VALUE_NOT_SET
import app.flow.FlowDelegate
import app.flow.ValueIndexTable
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.page.handlers.Data
import app.page.handlers.ErrorState
import app.page.handlers.FileCache
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import app.page.handlers.Failed
import app.page.handlers.FlowCollectAdapter
import app.page.handlers.Initial
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DataStoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val key = stringPreferencesKey("k")
    /**
     * This property exists only so that ::prop can be passed where getValue needs a property
     * reference.
     */
    private val prop = ""

    /**
     * The corruption handler returns whatever DispatchLambda(18) produces, cast to Preferences;
     * the store runs on IO under a SupervisorJob.
     */
    private fun delegate(name: String) = DataStoreDelegate(
        name, ReplaceFileCorruptionHandler { DispatchLambda(18).invoke(it) as Preferences },
        { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob()))

    @Test
    fun storeWritesAndReadsThroughFlowsInItsOwnFile() = runBlocking {
        val delegate = delegate("prefs")
        val store = delegate.getValue(app, ::prop)
        store.edit { it[key] = "v" }
        assertEquals("v", store.data.first()[key])
        // A second getValue returns the same cached store.
        assertTrue(delegate.getValue(app, ::prop) === store)
        // Each name gets its own file at datastore/<name>.preferences_pb.
        assertTrue(File(app.filesDir, "datastore/prefs.preferences_pb").length() > 0)
    }

    @Test
    fun aCorruptFileIsReplacedByEmptyPreferencesWithALogLine() = runBlocking {
        File(app.filesDir, "datastore").mkdirs()
        // Five arbitrary bytes do not parse as a preferences file.
        File(app.filesDir, "datastore/bad.preferences_pb").writeBytes(byteArrayOf(1, 2, 3, 4, 5))
        val store = delegate("bad").getValue(app, ::prop)
        assertNull(store.data.first()[key])
        assertTrue(ShadowLog.getLogsForTag("FirebaseSessionsRepo").any { it.msg.startsWith("CorruptionException in sessions DataStore") })
        // After the replacement, the store accepts writes again.
        store.edit { it[key] = "w" }
        assertEquals("w", store.data.first()[key])
    }

    @Test
    fun handlerStoreReplacesACorruptFileWritesUpdatesAndLeavesTheRegistryAtItsEnd() = runBlocking {
        val file = File(app.filesDir, "text.store").apply { writeText("bad") }
        val serializer = object : Serializer<Any?> {
            override val defaultValue: Any? = ""
            override suspend fun readFrom(input: InputStream): Any? =
                input.readBytes().decodeToString().also { if (it == "bad") throw CorruptionException("bad") }
            override suspend fun writeTo(t: Any?, output: OutputStream) = output.write((t as String).toByteArray())
        }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = FileCache({ file }, serializer, ReplaceFileCorruptionHandler<Any?> { "reset" }, scope)
        assertEquals("reset", store.data.first())
        // updateData returns the new value and writes it to the file.
        assertEquals("reset!", store.updateData { "$it!" })
        assertEquals("reset!", file.readText())
        // The file's path stays registered while its store's scope is alive.
        assertTrue(file.absolutePath in FileCache.activeFiles)
        scope.coroutineContext[Job]!!.cancelAndJoin()
        // The completion handler runs on the thread that completes the job; join may return first.
        withTimeout(5000) { while (file.absolutePath in FileCache.activeFiles) delay(10) }
        assertFalse(file.absolutePath in FileCache.activeFiles)
        // Once its scope has ended, the store reports an error state.
        assertTrue(store.state.value is ErrorState<*>)
    }

    @Test
    fun everyStoredValueKindHasItsOwnBranchAndUnsetHasNone() {
        val cases = PreferencesProto.Value.ValueCase.values()
        // Each of the eight set value cases maps to a distinct index from 1 to 8.
        assertEquals((1..8).toSet(), cases.filter { it != VALUE_NOT_SET }.map { ValueIndexTable.indexMap[it.ordinal] }.toSet())
        // VALUE_NOT_SET maps to 0, so it has no branch of its own.
        assertEquals(0, ValueIndexTable.indexMap[VALUE_NOT_SET.ordinal])
    }

    @Test
    fun flowDelegateHandsUpdatesToTheStore() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val store = FlowDelegate(delegate("flow").getValue(app, ::prop)) as androidx.datastore.core.DataStore<Preferences>
        store.updateData { it.toMutablePreferences().apply { this[key] = "u" } }
        assertEquals("u", store.data.first()[key])
    }

    @Test
    fun storeStatesReachCollectorsAsDataAndFailuresEndCollection() = runBlocking {
        val seen = mutableListOf<Any?>()
        val error = runCatching {
            // Data emits its value, and Failed throws its exception, so collection ends after "a".
            FlowCollectAdapter(flowOf(Data("a"), Failed<String>(IOException("read"))), 0).collect { seen += it }
        }.exceptionOrNull()
        assertEquals(listOf("a"), seen)
        assertTrue(error is IOException)
        // An Initial state reaching the collector throws IllegalStateException.
        assertTrue(runCatching { FlowCollectAdapter(flowOf(Initial), 0).toList() }.exceptionOrNull() is IllegalStateException)
        // With mode 1, the adapter emits the plain value it was given.
        assertEquals(listOf("x"), FlowCollectAdapter("x", 1).toList())
    }
}
