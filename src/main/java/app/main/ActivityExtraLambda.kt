/*
 * Acts as a two-argument function object whose variant, fixed at construction, picks the
 * behaviour. Variants 0 to 13 work as a property-delegate getter: the first argument is an
 * activity, the second a Kotlin property, and the result is a typed intent extra or the stored
 * fallback. Any other variant handles a sign-in list row. There, key and fallback hold the
 * RewardsFragment and ItemAdapter, and a row in state 1 runs a CheckInCompleteAction.
 */
package app.main

import adapter.BaseViewHolder
import adapter.ItemAdapter
import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import checkin.CheckInCompleteAction
import checkin.RewardsFragment
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.net.scope.DialogCoroutineScope
import com.zenvovia.now.data.SignBean
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.KProperty

/**
 * For variants 0 to 13, key must be a String or null, because readExtra casts it with as String?
 * and uses the property name when it is null. fallback is returned unchanged, so it should already
 * have the extra's type.
 */
internal class ActivityExtraLambda(private val variant: Int, private val key: Any?, private val fallback: Any?) : Function2<Any?, Any?, Any?> {
    // Reads the intent extra named by key (or the property name), falling back to the default value
    private fun readExtra(activity: Activity?, property: KProperty<*>): Any? = when (variant) {
        // Boolean, String, Int and Long are not Parcelable, so this and the matching branches
        // always read through getSerializableExtra. The as? cast turns a missing extra, or one of
        // another type, into null, which then yields fallback. A null fallback throws
        // NullPointerException, and a null activity or intent takes the same path.
        0 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Boolean::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Boolean else getSerializableExtra((key as String?) ?: property.name) as? Boolean } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
        1 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(String::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? String else getSerializableExtra((key as String?) ?: property.name) as? String } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        2 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(String::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? String else getSerializableExtra((key as String?) ?: property.name) as? String } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        3 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(String::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? String else getSerializableExtra((key as String?) ?: property.name) as? String } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        // Only this ShortPlay case has no throw, so a missing extra with a null fallback returns
        // null. Whether it reads through getParcelableExtra depends on whether ShortPlay
        // implements Parcelable.
        4 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(ShortPlay::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? ShortPlay else getSerializableExtra((key as String?) ?: property.name) as? ShortPlay } ?: fallback
        // Example: with key null and a property named count, an extra count of 3 returns 3. With
        // no such extra and fallback 0 the result is 0, and with fallback null it throws.
        5 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Int else getSerializableExtra((key as String?) ?: property.name) as? Int } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        6 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(String::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? String else getSerializableExtra((key as String?) ?: property.name) as? String } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        7 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Int else getSerializableExtra((key as String?) ?: property.name) as? Int } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        8 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Long::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Long else getSerializableExtra((key as String?) ?: property.name) as? Long } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Long")
        9 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Int else getSerializableExtra((key as String?) ?: property.name) as? Int } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        10 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(String::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? String else getSerializableExtra((key as String?) ?: property.name) as? String } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        11 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Int else getSerializableExtra((key as String?) ?: property.name) as? Int } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        12 -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(String::class.java)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? String else getSerializableExtra((key as String?) ?: property.name) as? String } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        else -> activity?.intent?.run { if (Parcelable::class.java.isAssignableFrom(Boolean::class.javaObjectType)) getParcelableExtra<Parcelable>((key as String?) ?: property.name) as? Boolean else getSerializableExtra((key as String?) ?: property.name) as? Boolean } ?: fallback ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
    }
    /**
     * The first fourteen branches all call readExtra, which switches on the same variant, so
     * variant 13 lands in readExtra's else branch and reads a Boolean. p2 must be non-null here,
     * while p1 may be null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        1 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        2 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        3 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        4 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        5 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        6 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        7 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        8 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        9 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        10 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        11 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        12 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        13 -> readExtra(p1 as Activity?, p2 as KProperty<*>)
        else -> {
            // On this path p1 must be a BaseViewHolder and p2 is not used.
            val holder = p1 as BaseViewHolder
            val bean = holder.getModel<SignBean>()
            // Only items in state 1 start the check-in action, shown with a dialog scope
            if (bean.state == 1) {
                // key and fallback are reused as the RewardsFragment and its ItemAdapter, so a
                // wrong variant or wrong constructor arguments fail with ClassCastException.
                val fragment = key as RewardsFragment
                val mAdapter = fallback as ItemAdapter
                val action = CheckInCompleteAction(fragment, bean, mAdapter, holder)
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the row is handled.
                val activity: FragmentActivity = fragment.requireActivity()
                // The action runs in a coroutine on the main dispatcher, scoped to that activity.
                // invoke does not wait for it to finish.
                DialogCoroutineScope(activity, null, null, Dispatchers.Main).launch { action.run() }
            }
            // Rows in any other state also end here with Unit.
            Unit
        }
    }
}
