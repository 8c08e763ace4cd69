/*
 * A three-argument suspend lambda that, depending on kind, either does nothing or sets the stored
 * qian dai ad remind count back to zero. invoke builds a fresh instance for each call and runs its
 * body at once, ignoring the scope and event arguments.
 */
package app.player;

import com.zenvovia.now.DramaNowApp;

import app.prefs.UserPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class QianDaiRemindResetHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the body: 0 only checks the result, and any other value resets the counter.
     */
    public final int kind;

    public QianDaiRemindResetHandler(int kind, Continuation completion) {
        super(3, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object event, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0:
                new QianDaiRemindResetHandler(0, ((Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                // Any non-zero kind is copied as 1, so the fresh instance always takes the reset
                // branch.
                new QianDaiRemindResetHandler(1, ((Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure. When called from invoke the result
                // is Unit, so this passes.
                ResultKt.throwOnFailure(result);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                DramaNowApp app = DramaNowApp.instance;
                // The preferences are created on first use and kept in the static field, so the
                // edit below never runs on null.
                if(UserPrefs.prefs == null) {
                    UserPrefs.prefs = UserPrefs.createPrefs();
                }
                UserPrefs.prefs.edit().putInt("sp_user_qian_dai_ad_remind_count", 0).apply();
                return unit;
            }
        }
    }
}
