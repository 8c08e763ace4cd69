package app.mefragment

import android.view.View
import com.zenvovia.now.page.me.UploadDataActivity

/** The upload page's language buttons: button [index] fetches and uploads that language's feed. */
class UploadLanguageClickListener(private val activity: UploadDataActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.switchLanguage(LANGUAGES[index])
    }

    companion object {
        val LANGUAGES = arrayOf("en", "zh_hans", "zh_hant", "in", "ja", "ko", "pt", "es", "th", "vi")
    }
}
