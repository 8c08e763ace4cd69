package app.mefragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.prefs.UserPrefs
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.page.history.HistoryActivity
import com.zenvovia.now.page.me.CoinsRecordActivity
import com.zenvovia.now.page.me.LanguageActivity
import com.zenvovia.now.page.me.SettingActivity
import com.zenvovia.now.page.me.UploadDataActivity
import com.zenvovia.now.page.rewards.RewardsActivity

/**
 * The Me tab: the user id and coin balance, and the way to history, language, settings, the rewards
 * centre (Get Coins) and the coin record (the wallet row).
 */
class MeFragment : Fragment(R.layout.fragment_me) {

    companion object {
        @JvmStatic
        fun newInstance() = MeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        open(view, R.id.btnHistory, HistoryActivity::class.java)
        open(view, R.id.btnLanguage, LanguageActivity::class.java)
        open(view, R.id.btnSetting, SettingActivity::class.java)
        open(view, R.id.btnGetCoins, RewardsActivity::class.java)
        open(view, R.id.layout_wallet, CoinsRecordActivity::class.java)
        // The feed upload tool (a debug page): a long press on the user id.
        view.findViewById<View>(R.id.tvUserId).setOnLongClickListener { startActivity(Intent(requireContext(), UploadDataActivity::class.java)); true }
        DramaNowApp.pointLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvUserCoins).text = it.point.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvUserId).text = "ID: " + (UserPrefs.prefs.getString("app_user_id", "") ?: "")
        view.findViewById<TextView>(R.id.tvUserCoins).text = UserPrefs.prefs.getInt("app_user_coins", 0).toString()
    }

    private fun open(view: View, id: Int, page: Class<*>) {
        view.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), page)) }
    }
}
