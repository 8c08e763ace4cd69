/*
 * Language picker that lists fixed LanguageBean entries and marks the one whose code matches the
 * saved TokenPrefs language. Indonesian is added only when the app_set_show_in_language check
 * passes. On a tap it saves the code, applies the matching locale through MultiLanguages, runs a
 * d_2 task and finishes.
 */
package com.zenvovia.now.page.me

import com.bumptech.glide.c_2
import androidx.activity.d_2
import app.util2.DispatchLambda
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zenvovia.now.R
import com.zenvovia.now.data.LanguageBean
import com.zenvovia.now.databinding.ActivityLanguageBinding
import com.zenvovia.now.page.base.BaseActivity
import com.tencent.mmkv.MMKV
import app.prefs.TokenPrefs
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    val items = arrayListOf<LanguageBean>()
    companion object{
        const val NO_FLAGS3 = 0
    }
    override fun createBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(this.layoutInflater)
    }
    override fun initData() {
        // Clearing first keeps the entries from doubling if initData runs again. Every entry
        // starts unselected.
        items.clear()
        items.add(LanguageBean("中文简体", false, "zh_hans"))
        items.add(LanguageBean("中文繁体", false, "zh_hant"))
        items.add(LanguageBean("English", false, "en"))
        if (MMKV.h().b("app_set_show_in_language", true)){
            items.add(LanguageBean("bahasa Indonesia", false, "in")) // 印尼语
        }
        items.add(LanguageBean("日本語", false, "ja")) // 日语
        items.add(LanguageBean("한국인", false, "ko")) // 韩语
        items.add(LanguageBean("Português", false, "pt"))

        var s =TokenPrefs.getLanguage()
        // When the saved code is empty, nothing is marked. For example, a saved "ja" selects only
        // the 日本語 row, and an unknown code selects none.
        if (TokenPrefs.getLanguage().isNotEmpty()){
            items.forEach {
                if (it.code==s){
                    it.isSelect=true
                }
            }
        }

        // models is assigned here, after setup in initView, because BaseActivity.onCreate runs
        // initView before initData.
        binding.recycler.models = items


    }

    override fun initListener() {

    }

    override fun initView() {
        c_2.D(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.recycler.run {
            divider {
            }
            setup {
                addType<LanguageBean>(R.layout.item_language)
                onBind {
                    DispatchLambda(6).onBind(this)
                    itemView.setOnClickListener {
                        val item = getModel<LanguageBean>()
                        // The tapped code is saved, Main restarts and the screen finishes (the splash
                        // applies the language). The select flags in items are not updated.
                        TokenPrefs.setLanguage(item.code)
                        // localeOf maps any code outside its list, including "en", to English.
                        MultiLanguages.setAppLanguage(this@LanguageActivity, localeOf(item.code))
                        d_2(this@LanguageActivity, 20).run()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * This screen never calls setLoading, so loadingDialog stays null unless it is set elsewhere,
     * and back then finishes normally.
     */
    override fun onBackPressed() {
        // Ignore back while the loading popup is showing
        if (loadingDialog?.isShowing == true) {
            return
        }
        super.onBackPressed()
    }


    /** The locale the splash sets for a saved language code, so the restarted Main shows the pick at once. */
    private fun localeOf(code: String) = when (code) {
        "zh_hans" -> LocaleContract.getSimplifiedChineseLocale()
        "zh_hant" -> LocaleContract.getTraditionalChineseLocale()
        "in" -> LocaleContract.getIndonesiaLocale()
        "ja" -> LocaleContract.getJapaneseLocale()
        "ko" -> LocaleContract.getKoreanLocale()
        "pt" -> LocaleContract.getPortugalLocale()
        else -> LocaleContract.getEnglishLocale()
    }
}
