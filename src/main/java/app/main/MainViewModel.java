package app.main;

import androidx.lifecycle.MutableLiveData;

import x5.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    public final MutableLiveData eventData;
    public final MutableLiveData stateData;

    public MainViewModel() {
        new MutableLiveData();
        // Each field gets its own holder, so state and events never share observers.
        this.stateData = new MutableLiveData();
        this.eventData = new MutableLiveData();
        new MutableLiveData();
    }
}
