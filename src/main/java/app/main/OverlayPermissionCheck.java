/*
 * Runs one of two short coroutine steps against the main activity, chosen by kind: kind 0 checks
 * for the draw-over-other-apps permission and, when it is missing, shows a reminder popup and
 * keeps it on the activity; any other kind finishes the activity. Neither branch suspends, so each
 * call completes at once and returns Unit.
 */
package app.main;

import kotlin.jvm.functions.Function3;

import com.zenvovia.now.page.MainActivity;
import com.zenvovia.now.page.pop.ReminderPop;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import permission.PermissionArrays;
import permission.PermissionChecker;

public final class OverlayPermissionCheck extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // 0: overlay permission request, otherwise: finish the activity
    public final int kind;
    public final MainActivity activity;

    public OverlayPermissionCheck(MainActivity mainActivity, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object event, Object continuation) {
        // Each call builds a fresh instance bound to the continuation passed as the third
        // argument; the first two arguments are ignored.
        switch (this.kind) {
            case 0:
                return new OverlayPermissionCheck(this.activity, (Continuation) continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new OverlayPermissionCheck(this.activity, (Continuation) continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                if (!PermissionChecker.hasPermissions(mainActivity, PermissionArrays.asList(new String[]{"android.permission.SYSTEM_ALERT_WINDOW"}))) {
                    ReminderPop reminderPop = new ReminderPop(mainActivity);
                    // The popup is stored on the activity before it is shown; when the permission
                    // is already held, nothing is shown.
                    mainActivity.reminderPop = reminderPop;
                    reminderPop.showPopupWindow();
                    break;
                }
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                mainActivity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
