package app.util2

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.FlowDelegate
import app.page.handlers.Data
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
    private val prop = ""

    private fun delegate(name: String) = DataStoreDelegate(
        name, ReplaceFileCorruptionHandler { DispatchLambda(18).invoke(it) as Preferences },
        { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob()))

    @Test
    fun storeWritesAndReadsThroughFlowsInItsOwnFile() = runBlocking {
        val delegate = delegate("prefs")
        val store = delegate.getValue(app, ::prop)
        store.edit { it[key] = "v" }
        assertEquals("v", store.data.first()[key])
        assertTrue(delegate.getValue(app, ::prop) === store)
        assertTrue(File(app.filesDir, "datastore/prefs.preferences_pb").length() > 0)
    }

    @Test
    fun aCorruptFileIsReplacedByEmptyPreferencesWithALogLine() = runBlocking {
        File(app.filesDir, "datastore").mkdirs()
        File(app.filesDir, "datastore/bad.preferences_pb").writeBytes(byteArrayOf(1, 2, 3, 4, 5))
        val store = delegate("bad").getValue(app, ::prop)
        assertNull(store.data.first()[key])
        assertTrue(ShadowLog.getLogsForTag("FirebaseSessionsRepo").any { it.msg.startsWith("CorruptionException in sessions DataStore") })
        store.edit { it[key] = "w" }
        assertEquals("w", store.data.first()[key])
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
            FlowCollectAdapter(flowOf(Data("a"), Failed<String>(IOException("read"))), 0).collect { seen += it }
        }.exceptionOrNull()
        assertEquals(listOf("a"), seen)
        assertTrue(error is IOException)
        assertTrue(runCatching { FlowCollectAdapter(flowOf(Initial), 0).toList() }.exceptionOrNull() is IllegalStateException)
        assertEquals(listOf("x"), FlowCollectAdapter("x", 1).toList())
    }
}
