/*
 * One click listener whose kind, fixed at construction, picks the action. Kinds 1, 2 and 3 store
 * the language codes "zh_hans", "en" and "zh_hant" in TokenPrefs. Kind 0 and any other value
 * change no state.
 */
package ads;

import android.view.View;

import app.prefs.TokenPrefs;
import com.zenvovia.now.ad.VideoPauseView;
import com.zenvovia.now.page.me.UploadDataActivity;
import settings.TypedHandler;

public final /* synthetic */ class LanguageClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;

    public /* synthetic */ LanguageClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 only reads the VideoPauseView companion and returns, with no visible
                // effect.
                TypedHandler companion = VideoPauseView.Companion;
                return;
            }
            case 1: {
                int defaultState = UploadDataActivity.DEFAULT_STATE;
                TokenPrefs.INSTANCE.setLanguage("zh_hans");
                return;
            }
            case 2: {
                int defaultState = UploadDataActivity.DEFAULT_STATE;
                TokenPrefs.INSTANCE.setLanguage("en");
                return;
            }
            case 3: {
                int defaultState = UploadDataActivity.DEFAULT_STATE;
                TokenPrefs.INSTANCE.setLanguage("zh_hant");
                return;
            }
            default:
                return;
        }
    }
}
