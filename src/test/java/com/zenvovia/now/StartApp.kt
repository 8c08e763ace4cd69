package com.zenvovia.now

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (see README): starts the app the way Android does, from the manifest's launcher
 * activity with its Application, then plays the user steps given in -Dsteps, separated by ';':
 * `tap:<view id name or its text>`, `longtap:<same>`, `type:<view id name>=<text>`, `back`, `wait:<seconds>`, `swipe:<pager or list id>` (next
 * page), `pull:<refresh layout id>` (pull to refresh), `home` (the app to the background and back), `broadcast:<action>`
 * (a system broadcast such as android.intent.action.SCREEN_ON), `overlay` (the user allows drawing over other apps). After the start and after each
 * step it prints the activity on top and its visible texts, and saves a PNG of the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0
    private val paused = HashSet<ActivityController<out Activity>>()

    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val server = runCatching { uploadserver.UploadServer().start() }.getOrNull() // the upload page's server stand-in
        start(launch)
        settle(2)
        show("start")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "tap" -> view(arg)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }?.performClick()
                "longtap" -> view(arg)?.performLongClick()
                "type" -> (view(arg.substringBefore('=')) as? EditText)?.setText(arg.substringAfter('='))
                "back" -> top()?.let {
                    it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
                "wait" -> settle(arg.toLongOrNull() ?: 1)
                "swipe" -> when (val v = app.resources.getIdentifier(arg, "id", app.packageName).let { id -> windows().flatMap { r -> all(r) { it.id == id && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) } }.lastOrNull() }) {
                    is androidx.viewpager2.widget.ViewPager2 -> v.currentItem = v.currentItem + 1
                    is androidx.recyclerview.widget.RecyclerView -> v.scrollBy(0, v.height)
                    else -> println("not a pager or list: $arg")
                }
                "pull" -> (view(arg) as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout)?.let {
                    it.isRefreshing = true
                    (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                        .apply { isAccessible = true }.get(it) as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)?.onRefresh()
                } ?: println("not a refresh layout: $arg")
                "home" -> stack.lastOrNull()?.let { settle(1); it.pause().stop(); settle(2); it.restart().start().resume() }
                "broadcast" -> app.sendBroadcast(Intent(arg))
                "overlay" -> org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true) // the user allows it in the system settings
                else -> println("unknown step: $step")
            }
            settle(1)
            show(step)
        }
        server?.stop()
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.let { if (paused.add(it)) it.pause() }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper for [seconds] of clock time, following the activities the app starts and finishes. */
    private fun settle(seconds: Long) {
        repeat(seconds.toInt() * 10) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component != null) start(next) else println("   (leaves the app: ${next.action} ${next.data})")
            }
            stack.filter { it.get().isFinishing }.forEach {
                val below = stack.getOrNull(stack.indexOf(it) - 1)?.get() // its result goes to the activity that started it for one
                if (below != null) runCatching { shadowOf(below).receiveResult(it.intent, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent) }
                destroy(it, !paused.remove(it)); stack.remove(it)
            }
            stack.lastOrNull()?.let { if (paused.remove(it)) it.resume() }
        }
        ShadowLooper.idleMainLooper()
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    /** The tokens of an activity's windows: its dialogs carry the activity's, its popups its window's. */
    private fun tokens(activity: Activity) =
        setOfNotNull(Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }.get(activity) as IBinder?, activity.window.decorView.windowToken)

    /** Destroys an activity and, as Android does, closes the windows it leaves (its dialogs and popups). */
    private fun destroy(controller: ActivityController<out Activity>, pause: Boolean) {
        val tokens = tokens(controller.get())
        (if (pause) controller.pause() else controller).stop().destroy()
        tokens.forEach { WindowManagerGlobal.getInstance().closeAll(it, null, null) }
    }

    private fun view(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val found = windows().firstNotNullOfOrNull { root -> find(root) { (id != 0 && it.id == id || it is TextView && it.text.toString() == name) && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        if (found == null) println("no visible view with id $name")
        return found
    }

    /** The app's windows, top first: the activity's and those of its popups and dialogs. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isShown }.reversed()
    }

    private fun all(v: View, match: (View) -> Boolean): List<View> =
        listOfNotNull(v.takeIf(match)) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), match) } } ?: emptyList())

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun texts(v: View, out: MutableList<String>) {
        if (!v.isShown || !v.getGlobalVisibleRect(android.graphics.Rect())) return // hidden or off screen (other pager pages)
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().replace('\n', ' '))
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    private fun show(step: String) {
        val activity = top() ?: return println("== after $step: no activity")
        val root = activity.window.decorView
        val out = ArrayList<String>()
        windows().filter { w -> stack.none { it.get() !== activity && (w.layoutParams as? WindowManager.LayoutParams)?.token in tokens(it.get()) } }.forEach { texts(it, out) } // not the screens below, nor their popups
        println("== after $step: ${activity.javaClass.name}")
        println("   texts: ${out.joinToString(" | ")}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (w in windows().reversed()) {
                val at = IntArray(2).also { w.getLocationOnScreen(it) }
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
            }
            val file = File("target/screens/%02d.png".format(shot++)).apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screen: $file")
        }
    }
}
