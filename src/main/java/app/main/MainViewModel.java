package app.main;

import androidx.lifecycle.c0_2;

import x5.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    public final c0_2 eventData;
    public final c0_2 stateData;

    public MainViewModel() {
        new c0_2();
        // Each field gets its own holder, so state and events never share observers.
        this.stateData = new c0_2();
        this.eventData = new c0_2();
        new c0_2();
    }
}
