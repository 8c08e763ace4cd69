/*
 * Holds three LiveData channels for unlock, play and ad updates, plus the episode index state. The
 * constructor reads the inter ad switch count from the common config prefs, with a default of 3.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import app.prefs.CommonConfigPrefs;
import androidx.lifecycle.ViewModel;

public final class VideoPlayViewModel extends ViewModel {
    public final MutableLiveData unlockLiveData = new MutableLiveData();
    public final MutableLiveData playLiveData = new MutableLiveData();
    public final MutableLiveData adLiveData = new MutableLiveData();
    /**
     * Starts at -1. VideoEventHandler resets it to 0 on a purchase success of type 1.
     */
    public int currentIndex = -1;
    public final int interAdSwitchCount;
    public int lastInterAdIndex;

    public VideoPlayViewModel() {
        if(CommonConfigPrefs.prefs == null) {
            CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs();
        }
        this.interAdSwitchCount = CommonConfigPrefs.prefs.getInt("app_inter_ad_video_played_switch_count", 3);
        this.lastInterAdIndex = -1;
    }
}
