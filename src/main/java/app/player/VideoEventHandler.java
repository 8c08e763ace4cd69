/*
 * A three-argument suspend lambda bound to the video detail activity that reacts to one event type
 * per branch: purchase success, play control or purchase event. invoke casts the value, stores it
 * on a fresh instance and runs that instance's body synchronously. The purchase success branch can
 * reset the view model's current index and always shows an unlock toast. The other two branches
 * only check the result and the activity reference.
 */
package app.player;

import com.zenvovia.now.DramaNowApp;
import com.zenvovia.now.R;
import com.zenvovia.now.data.PurchaseVideoEvent;
import com.zenvovia.now.data.PurchaseVideoSuccess;
import com.zenvovia.now.data.VideoPlayControlEvent;
import com.zenvovia.now.page.video.VideoJOWODetailActivity;
import com.tencent.mmkv.MMKV;

import app.prefs.UserPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KProperty;
import toast.ToastUtils;

public final class VideoEventHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on the fresh instance before invokeSuspend reads it. Its runtime type
     * depends on branch.
     */
    public Object event;
    public final VideoJOWODetailActivity activity;
    /**
     * 0 handles a purchase success, 1 a play control event, and any other value a purchase event.
     */
    public final int branch;

    public VideoEventHandler(VideoJOWODetailActivity activity, Continuation completion, int branch) {
        super(3, completion);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        VideoJOWODetailActivity act = this.activity;
        switch(this.branch) {
            case 0: {
                VideoEventHandler handler = new VideoEventHandler(act, ((Continuation) completion), 0);
                // The cast throws ClassCastException before the body runs if the value does not
                // match the branch.
                handler.event = ((PurchaseVideoSuccess) value);
                // The body runs within this call. Its return value is discarded and invoke always
                // returns Unit.
                handler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                VideoEventHandler handler = new VideoEventHandler(act, ((Continuation) completion), 1);
                handler.event = ((VideoPlayControlEvent) value);
                handler.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Any branch other than 0 or 1 is copied as 2.
                VideoEventHandler handler = new VideoEventHandler(act, ((Continuation) completion), 2);
                handler.event = ((PurchaseVideoEvent) value);
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        VideoJOWODetailActivity act = this.activity;
        Unit retVal;
        switch(this.branch) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PurchaseVideoSuccess success = ((PurchaseVideoSuccess) this.event);
                KProperty[] properties = VideoJOWODetailActivity.propertyRefs;
                act.getClass();
                // Only a success of type 1 moves the view model's current index back to 0. Other
                // types leave the index as it is.
                if(success.getType() == 1) {
                    act.getViewModel().currentIndex = 0;
                }
                // The next-auto-unlock message needs both isAutoUnlockIxdaTra and the
                // sp_auto_unlock_ep flag, which defaults to true. Every other path shows the plain
                // success message.
                if(UserPrefs.isAutoUnlockIxdaTra()) {
                    if(MMKV.r("video_play_config").b("sp_auto_unlock_ep", true)) {
                        // Lazily creates the shared preferences so that the coin read never runs
                        // on null.
                        if(UserPrefs.prefs == null) {
                            UserPrefs.prefs = UserPrefs.createPrefs();
                        }
                        // Not enough coins left for the next automatic unlock
                        if(UserPrefs.prefs.getInt("app_user_coins", 0) < (MMKV.r("video_play_config").c(20, "sp_video_config_un_lock_cost_coins") * 2)) {
                            // The balance defaults to 0 when unset. Example: 30 coins against 20
                            // returned for the cost key gives 30 < 40, so this message shows. With
                            // 40 or more coins the plain message shows instead.
                            ToastUtils.show(act.getString(R.string.unlock_successfully_next_auto_unlock));
                        }
                        else {
                            ToastUtils.show(act.getString(R.string.unlocked_successfully));
                        }
                    }
                    else {
                        ToastUtils.show(act.getString(R.string.unlocked_successfully));
                    }
                }
                else {
                    ToastUtils.show(act.getString(R.string.unlocked_successfully));
                }
                success.getIndex();
                retVal = unit;
                break;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Both paths only touch the activity through getClass, which throws
                // NullPointerException if the activity is null.
                if(((VideoPlayControlEvent) this.event).getPlay()) {
                    act.getClass();
                }
                else {
                    KProperty[] properties = VideoJOWODetailActivity.propertyRefs;
                    act.getClass();
                    DramaNowApp app = DramaNowApp.instance;
                }
                retVal = unit;
                break;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PurchaseVideoEvent purchaseEvent = ((PurchaseVideoEvent) this.event);
                KProperty[] properties = VideoJOWODetailActivity.propertyRefs;
                act.getClass();
                retVal = unit;
                break;
            }
        }

        // Every branch returns Unit, never the suspension marker, so the caller always treats the
        // call as finished.
        return retVal;
    }
}
