/*
 * Runs an in-process upload server on a free port with a temporary directory, points the network
 * host at it, and clicks the English button on the upload page. The tests then check the saved
 * file, the request the server received, the stored language and the loading dialog. Each test
 * resets the token prefs and host before it runs and stops the server afterwards.
 */
package app.mefragment

import android.view.View
import app.prefs.TokenPrefs
import com.zenvovia.now.R
import com.zenvovia.now.page.me.UploadDataActivity
import config.NetworkConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import uploadserver.UploadServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class UploadJobsTest {
    /**
     * Port 0 picks a free port; JUnit makes a new instance for each test, so each test gets its
     * own server.
     */
    private val server = UploadServer(0, Files.createTempDirectory("uploads").toFile()).start()

    @Before
    fun pointAtTheServer() {
        TokenPrefs.prefs = TokenPrefs.createPrefs()
        // The host ends in a slash, so request paths are appended to it.
        NetworkConfig.host = "http://localhost:${server.port}/"
    }

    @After
    fun stop() = server.stop()

    /** Clicks the English button and runs the looper until the page's loading clears. */
    private fun uploadEnglish(): UploadDataActivity {
        val page = Robolectric.buildActivity(UploadDataActivity::class.java).setup().get()
        page.findViewById<View>(R.id.btn1).performClick()
        var shown = false
        // Up to 300 rounds of 50 ms on the looper plus 20 ms of real sleep; the loop stops once
        // the dialog has been seen and then hidden, and runs every round if it never shows.
        for (i in 0 until 300) {
            shown = shown || page.loadingDialog?.isShowing == true
            if (shown && page.loadingDialog?.isShowing == false) break
            ShadowLooper.idleMainLooper(50, MILLISECONDS)
            // The real sleep lets the network thread make progress between looper steps.
            Thread.sleep(20)
        }
        return page
    }

    @Test
    fun aLanguageButtonSavesThatFeedAndTheServerStoresIt() {
        val page = uploadEnglish()
        // The chosen feed is written to en.json in the files directory and must hold at least one
        // entry.
        val saved = JSONArray(File(page.filesDir, "en.json").readText())
        assertTrue(saved.length() > 0)
        assertEquals(1, server.received.size)
        assertFalse(page.loadingDialog!!.isShowing)
        assertEquals("en", TokenPrefs.getLanguage())
    }

    @Test
    fun theUploadPostsTheFeedAsJsonWithTheAppHeaders() {
        // commit() writes synchronously, so the token is in place before the request is built.
        TokenPrefs.prefs.edit().putString("app_token", "t1").commit()
        val page = uploadEnglish()
        val upload = server.received.single()
        fun header(name: String) = upload.headers.entries.first { it.key.equals(name, true) }.value.single()
        assertEquals("POST /playlet/upload", "${upload.method} ${upload.path}")
        // Header names are matched case-insensitively, and each header must have exactly one
        // value.
        assertEquals(listOf("drama-now", "en", "false", "Bearer t1"), listOf("app-id", "language", "encryption", "Authorization").map(::header))
        assertTrue(header("Content-Type").startsWith("application/json"))
        // The body is a JSON object whose "data" string holds the same array; both sides are
        // parsed and reprinted so that formatting differences do not matter.
        assertEquals(JSONArray(File(page.filesDir, "en.json").readText()).toString(), JSONArray(JSONObject(upload.body).getString("data")).toString())
    }

    @Test
    fun loadingClearsWhenTheServerIsDown() {
        // The server is stopped before the click, so the request fails, yet the dialog must still
        // close.
        server.stop()
        val page = uploadEnglish()
        assertFalse(page.loadingDialog!!.isShowing)
        assertTrue(server.received.isEmpty())
    }
}
