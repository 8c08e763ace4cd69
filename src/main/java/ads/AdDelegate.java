package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listeners.AdCallback;

/** 广告协议委托 */
public final class AdDelegate implements AdCallback {

    public final /* synthetic */ Function0<Unit> delegate;

    /**
     * Keeps the action passed in and runs it when the rewarded ad completes.
     */
    public AdDelegate(Function0<Unit> zeroArgAction) {
        super();
        this.delegate = zeroArgAction;
    }

    @Override
    public void onComplete() {
        if (delegate != null) delegate.invoke();
    }
}
