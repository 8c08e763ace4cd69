/*
 * Runs one argument-free action chosen by kind, and casts receiver and payload to whatever types
 * that action's body needs. The actions are: resolving a DataStore file, logging a rewarded-video
 * event, dismissing the video pause view, navigating from MainActivity, crediting the new-user
 * coin gift, finishing a notification job, choosing ViewModel creation extras, or producing an
 * enum serial descriptor. invoke handles kinds 0 and 5 itself and sends 1 to 4 and 6 to
 * performAction with a Unit result. Every other kind goes to getOrCreateDescriptor. A wrong
 * receiver or payload type shows up only as a ClassCastException when invoke runs.
 */
package app.util2

import android.app.job.JobParameters
import android.content.Context
import android.view.View

import androidx.datastore.dataStoreFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import ads.AdType

import app.navigation.NavigationHelper

import app.playback.AdLogger

import app.popup.NewUserRewardDialog

import com.zenvovia.now.ad.VideoPauseView
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.pop.NewUserRewardPop
import com.zenvovia.now.service.NotificationJobService

// Several no-argument lambdas merged into one class; [kind] selects the body that runs.
class DeferredAction(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?
    ) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = receiver as Context
                val delegate = payload as DataStoreDelegate
                // The file name is the delegate's name followed by this suffix, so each delegate
                // gets its own file.
                return context.dataStoreFile("${delegate.name}.preferences_pb")
            }
            1 -> {
                performAction()
                return Unit
            }
            2 -> {
                performAction()
                return Unit
            }
            3 -> {
                performAction()
                return Unit
            }
            4 -> {
                performAction()
                return Unit
            }
            5 -> {
                val extrasProducer = receiver as (() -> Any?)?
                val fragment = payload as Fragment
                // If the producer is absent or returns null, the host activity's default extras
                // are used instead; requireActivity throws IllegalStateException when the fragment
                // is not attached.
                return (extrasProducer?.invoke() as CreationExtras?) ?: fragment.requireActivity().defaultViewModelCreationExtras
            }
            6 -> {
                performAction()
                return Unit
            }
            7 -> {
                return getOrCreateDescriptor()
            }
            else -> {
                return getOrCreateDescriptor()
            }
        }
    }

    /**
     * buildSerialDescriptor is marked InternalSerializationApi, and this opt-in allows the call.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun getOrCreateDescriptor(): SerialDescriptor {
        when (kind) {
            7 -> {
                val enumSerializer = receiver as wd.EnumSerializer
                // A descriptor already present in d is returned as is. Otherwise a new
                // wd.EnumDescriptor is sized to the length of c, and j is called once per constant
                // name, in array order.
                var descriptor = enumSerializer.d as SerialDescriptor?
                if (descriptor == null) {
                    val serialName = payload as String
                    val constants = enumSerializer.c as Array<Enum<*>>
                    val enumDescriptor = wd.EnumDescriptor(serialName, constants.size)
                    descriptor = enumDescriptor
                    for (constant in constants) {
                        enumDescriptor.j(constant.name, false)
                    }
                }
                return descriptor
            }
        }
        // Every kind other than 7 builds the descriptor here, using the receiver as the serial
        // name, with ENUM kind and no type parameter descriptors.
        return buildSerialDescriptor(receiver as String, SerialKind.ENUM, *arrayOf<SerialDescriptor>(), builder = td.EnumDescriptorBuilder(payload as wd.EnumSerializer, 2))
    }

    fun performAction() {
        when (kind) {
            1 -> {
                val placement = receiver as String
                val shown = payload as Ref.BooleanRef
                AdLogger.log(AdType.RewardedVideo, placement, "not_show_close_loading_pop")
                // Setting the shared BooleanRef lets the code holding the same ref see afterwards
                // that this action has run.
                shown.element = true
            }
            2 -> {
                VideoPauseView.Companion.dismissPauseView(receiver as Context)
                val callback = payload as (() -> Any?)?
                if (callback != null) {
                    // The callback runs only after the pause view has been dismissed; a null
                    // callback means nothing else happens.
                    callback()
                }
            }
            3 -> {
                // The LongRef is read when the action runs, not when it was built, so navigation
                // uses the latest id stored in it.
                NavigationHelper.navigate(receiver as MainActivity, Pair("open_Source",    "push"), Pair("SHORT_PLAY_ID", (payload as Ref.LongRef).element))
            }
            4 -> {
                val rewardPop = receiver as NewUserRewardPop
                rewardPop.refresh()
                val context = (payload as View).context
                val reward = 100 // the 100 coins the popup offers
                // The coins are credited before the dialog opens, and the dialog shows the same
                // amount as text, so 100 appears as "100".
                checkin.RewardsStore.credit(reward, context.getString(com.zenvovia.now.R.string.coins_record_new_user_gift))
                NewUserRewardDialog(context, reward.toString()).show()
            }
            else -> {
                val service = receiver as NotificationJobService
                // Passing true asks the job scheduler to run this job again according to its
                // backoff policy.
                service.jobFinished(payload as JobParameters, true)
            }
        }
    }
}
