package ads;

import functions.ZeroArgAction;
import listeners.AdCallback;

/** 广告协议委托 */
public final class AdDelegate implements AdCallback {

    public final /* synthetic */ ZeroArgAction delegate;

    /**
     * Keeps the action passed in; the class holds no other state.
     */
    public AdDelegate(ZeroArgAction zeroArgAction) {
        super();
        this.delegate = zeroArgAction;
    }

}
