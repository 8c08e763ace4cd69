/*
 * Covers the Me tab and the pages it leads to: history, language, settings, rewards, the coin
 * record, upload data and the web page. Before each test, the map in MMKV's static OPEN field is
 * cleared through reflection and both preference stores are recreated, so coins, language and
 * flags start fresh. Pages are built directly and checked through their views, the
 * started-activity queue, and the stores they write. The language test follows the choice through
 * MainActivity's tab labels and the splash screen.
 */
package com.zenvovia.now.page.me

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import app.mefragment.MeFragment
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import checkin.RewardsStore
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.tencent.mmkv.MMKV
import com.zenvovia.now.R
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.history.HistoryActivity
import com.zenvovia.now.page.rewards.RewardsActivity
import com.zenvovia.now.page.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MeJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshStores() {
        (MMKV::class.java.getDeclaredField("OPEN").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        UserPrefs.prefs = UserPrefs.createPrefs()
        TokenPrefs.prefs = TokenPrefs.createPrefs()
    }

    /**
     * Pops the next started activity and gives its class name, or null once the queue is empty.
     */
    private fun nextPage() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * One item view per adapter item; the !! fails if a row was not laid out.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }

    @Test
    fun meTabShowsTheUserAndOpensItsPages() {
        // The Me tab's header is expected to read u42 and 7 back from these prefs.
        UserPrefs.prefs.edit().putString("app_user_id", "u42").putInt("app_user_coins", 7).commit()
        // The Me tab as MainActivity hosts it (MainActivity's home tab is another area's page).
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once instead of waiting for the main looper.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment.newInstance()).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("ID: u42", main.findViewById<TextView>(R.id.tvUserId).text.toString())
        assertEquals("7", main.findViewById<TextView>(R.id.tvUserCoins).text.toString())
        // Drains the activities started so far, so each click below is matched to its own page.
        while (nextPage() != null) Unit
        // Each entry pairs a button with the activity class its click must start.
        mapOf(R.id.btnHistory to HistoryActivity::class.java, R.id.btnLanguage to LanguageActivity::class.java,
            R.id.btnSetting to SettingActivity::class.java, R.id.btnGetCoins to RewardsActivity::class.java,
            R.id.layout_wallet to CoinsRecordActivity::class.java).forEach { (id, page) ->
            main.findViewById<View>(id).performClick()
            assertEquals(page.name, nextPage())
        }
        // A long press on the user id opens the upload data page.
        main.findViewById<View>(R.id.tvUserId).performLongClick()
        assertEquals(UploadDataActivity::class.java.name, nextPage())
    }

    @Test
    fun settingsShowsTheVersionTogglesAutoUnlockAndOpensTheTerms() {
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The expected label is built from the installed package's versionName through the version
        // string format.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        assertEquals(app.getString(R.string.version, version), page.findViewById<TextView>(R.id.tvVersion).text.toString())
        val auto = page.findViewById<View>(R.id.ivAuto)
        // The value is compared with its state before the tap, so the check holds whichever way
        // the toggle started.
        val before = UserPrefs.isAutoUnlockIxdaTra()
        auto.performClick()
        assertEquals(!before, UserPrefs.isAutoUnlockIxdaTra())
        assertEquals(!before, auto.isSelected)

        page.findViewById<View>(R.id.btnTermsOfService).performClick()
        // The web page is built from the intent the terms button started, so it gets the same
        // title and URL extras.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.terms_of_service), web.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(app.getString(R.string.terms_of_service_url), shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(web.isFinishing)
        page.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun languagePickSavesItRestartsMainAndTheSplashAppliesIt() {
        // English is the starting language, so English is the row marked as selected.
        TokenPrefs.setLanguage("en")
        val page = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val rows = rows(page.findViewById(R.id.recycler))
        assertEquals(listOf("中文简体", "中文繁体", "English", "bahasa Indonesia", "日本語", "한국인", "Português"),
            rows.map { it.findViewById<TextView>(R.id.tvLanguage).text.toString() })
        // Only row 2, English, shows the select mark.
        assertEquals(listOf(2), rows.indices.filter { rows[it].findViewById<View>(R.id.ivSelect).visibility == View.VISIBLE })

        // Row 6 is Portuguese; picking it stores pt, starts MainActivity again and finishes the
        // language page.
        rows[6].performClick()
        assertEquals("pt", TokenPrefs.getLanguage())
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The restarted MainActivity labels its three tabs in Portuguese.
        assertEquals(listOf("Início", "Curtas", "Eu"), (0..2).map { main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(it)!!.text.toString() })
        assertTrue(page.isFinishing)
        // Only create is needed for the splash to apply the stored language to the app.
        Robolectric.buildActivity(SplashActivity::class.java).create()
        assertEquals(LocaleContract.getPortugalLocale(), MultiLanguages.getAppLanguage(app))
    }

    @Test
    fun coinRecordListsTheChangesNewestFirst() {
        // A credit of 10 coins, then a debit of 3; the page lists the later record first.
        RewardsStore.credit(10, "Check-in, day 1")
        RewardsStore.credit(-3, "unlock")
        val page = Robolectric.buildActivity(CoinsRecordActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val rows = rows(page.findViewById(R.id.recycler))
        assertEquals(listOf("unlock", "Check-in, day 1"), rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        val values = rows.map { it.findViewById<TextView>(R.id.tvCoins) }
        assertEquals(listOf("-3", "+10"), values.map { it.text.toString() })
        // The negative row takes the first color and the positive row the second.
        assertEquals(listOf(Color.parseColor("#44D300"), Color.parseColor("#FF6F32")), values.map { it.currentTextColor })
        // The expected time formats the newest record's createTime with the page's own dateFormat.
        val time = page.dateFormat.format(Date(RewardsStore.record()[0].createTime.toLong()))
        assertEquals(time, rows[0].findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun coinRecordShowsTheEmptyStateWhenThereAreNone() {
        val page = Robolectric.buildActivity(CoinsRecordActivity::class.java).setup().get()
        // With no records the list is hidden and exactly one child of the page stays visible.
        assertEquals(View.GONE, page.findViewById<View>(R.id.recycler).visibility)
        assertEquals(1, (page.findViewById<ViewGroup>(R.id.page)).children.count { it.isVisible })
    }
}
