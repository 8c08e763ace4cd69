/*
 * View model exposing two live-data holders, one for state and one for events, for the screen to
 * observe.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
    public final MutableLiveData eventData;
    public final MutableLiveData stateData;

    public MainViewModel() {
        new MutableLiveData();
        this.stateData = new MutableLiveData();
        this.eventData = new MutableLiveData();
        new MutableLiveData();
    }
}
