/*
 * Tests of the disk cache reached through CacheProvider. They run on a real temporary folder
 * behind an Okio ForwardingFileSystem, whose delete, sink and appending-sink writes throw while
 * the matching fail flag is set. Cleanup gets an inline dispatcher, and CleanupTask.invokeSuspend
 * is also called directly, so every effect is visible when the call returns.
 */
package diskcache

import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import okio.Buffer
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Sink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DiskCacheTest {
    @get:Rule val tmp = TemporaryFolder()

    /** Cleanup runs at once on the calling thread. */
    private val inline = Executor { it.run() }.asCoroutineDispatcher()
    private var failDelete = false
    private var failSink = false
    private var failAppend = false
    private val fs = object : ForwardingFileSystem(FileSystem.SYSTEM) {
        override fun delete(path: Path, mustExist: Boolean) {
            if (failDelete) throw IOException("delete"); super.delete(path, mustExist)
        }
        override fun sink(file: Path, mustCreate: Boolean): Sink {
            if (failSink) throw IOException("sink"); return super.sink(file, mustCreate)
        }
        override fun appendingSink(file: Path, mustExist: Boolean): Sink {
            val sink = super.appendingSink(file, mustExist)
            // Delegates all of the Sink except write, so opening the journal for appending still
            // succeeds and only its writes fail.
            return object : Sink by sink {
                override fun write(source: Buffer, byteCount: Long) {
                    if (failAppend) throw IOException("append"); sink.write(source, byteCount)
                }
            }
        }
    }
    /**
     * Lazy because TemporaryFolder creates its root only once the rule has run.
     */
    private val dir by lazy { tmp.root.toOkioPath() }
    /**
     * Each call opens a new cache over the same folder, which is how the journal test reopens it.
     */
    private fun cache(max: Long = 1000) = CacheProvider(max, dir, fs, inline).cache

    private fun put(cache: DownloadTask, key: String, text: String): CacheEditor? {
        val editor = cache.edit(key)!!
        fs.write(editor.file(0)) { writeUtf8(text) }
        return EditorFactory(editor).edit()
    }

    @Test
    fun editCommitReadRemove() {
        val cache = cache()
        val editor = put(cache, "a", "hello")!!
        assertEquals("hello", fs.read(editor.snapshot.getSource(0)) { readUtf8() })
        editor.close()
        cache.get("a")!!.use { assertEquals("hello", fs.read(it.getSource(0)) { readUtf8() }) }
        assertTrue(cache.remove("a"))
        assertNull(cache.get("a"))
        assertFalse(cache.remove("a"))
    }

    @Test
    fun abortDropsTheEditAndOversizeEntriesAreEvictedOldestFirst() {
        val cache = cache(10)
        val editor = cache.edit("b")!!
        fs.write(editor.file(0)) { writeUtf8("x") }
        editor.abort()
        assertNull(cache.get("b"))
        put(cache, "old", "12345678")!!.close()
        // Two 8-byte entries make 16 bytes against a limit of 10, so the older one goes and 8
        // bytes remain.
        put(cache, "new", "12345678")!!.close()
        assertNull(cache.get("old"))
        assertEquals(8, cache.size)
    }

    @Test
    fun journalSurvivesReopenAndACorruptJournalStartsEmpty() {
        val first = cache()
        put(first, "k", "v")!!.close()
        first.close()
        assertTrue(cache().get("k") != null)
        // Overwriting the journal with an unreadable line makes the next cache start empty instead
        // of failing.
        fs.write(dir.resolve("journal")) { writeUtf8("garbage\n") }
        assertNull(cache().get("k"))
    }

    @Test
    fun cleanupSetsTheTrimAndRebuildFlags() {
        val cache = cache(10)
        put(cache, "a", "123456789")!!.close()
        // Forcing size past the limit of 10 makes cleanup trim; with delete failing, the trim flag
        // is set and edits are refused.
        cache.size = 100
        failDelete = true
        CleanupTask(cache, null).invokeSuspend(Unit)
        assertTrue(cache.mostRecentTrimFailed)
        assertFalse(cache.mostRecentRebuildFailed)
        assertNull(cache.edit("b"))
        failDelete = false
        cache.size = 9
        // With size back under the limit, a high redundant-op count triggers the journal rebuild,
        // which fails while sink throws.
        cache.redundantOpCount = 2000
        failSink = true
        CleanupTask(cache, null).invokeSuspend(Unit)
        assertFalse(cache.mostRecentTrimFailed)
        assertTrue(cache.mostRecentRebuildFailed)
        cache.journalWriter.writeUtf8("READ a\n").flush()
        failSink = false
        CleanupTask(cache, null).invokeSuspend(Unit)
        assertFalse(cache.mostRecentRebuildFailed)
        assertEquals(0, cache.redundantOpCount)
    }

    @Test
    fun aFailingJournalWriteIsHiddenAndStopsEdits() {
        val cache = cache()
        // Initialized first so the journal exists; the failing write then shows up as a null edit
        // and hasIoError, not as an exception.
        cache.initialize()
        failAppend = true
        assertNull(cache.edit("a"))
        assertTrue(cache.hasIoError)
    }
}
