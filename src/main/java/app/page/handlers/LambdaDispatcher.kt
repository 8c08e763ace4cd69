/*
 * Acts as one shared one-argument callback whose behaviour is picked by `kind`, with `target` cast
 * to whatever that kind expects. The untyped `invoke(Any?)` either handles a kind itself or casts
 * `p1` and forwards it to a typed overload: Throwable, Boolean, View click or binding holder.
 * Every `when` ends in an `else`, so a kind without its own branch runs the last behaviour listed
 * there. A wrong pairing of `kind` and `target` or argument type fails with a ClassCastException.
 * The class keeps no state of its own; every effect lands on `target` or on the objects it
 * reaches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.page.handlers

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.work.JobListenableFuture
import com.bytedance.applog.aggregation.Metrics
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.zenvovia.now.R
import com.zenvovia.now.ad.FullScreenNativeAd
import com.zenvovia.now.data.PointRecordBean
import com.zenvovia.now.data.VideoPlayControlEvent
import com.zenvovia.now.databinding.ItemCoinsRecordBinding
import com.zenvovia.now.databinding.LayoutFullscreenAdItemBinding
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.me.CoinsRecordActivity
import com.zenvovia.now.page.me.LanguageActivity
import com.zenvovia.now.page.pop.RewardRetainPop
import com.zenvovia.now.page.pop.UnlockTipsPop
import com.zenvovia.now.page.splash.SplashActivity
import com.zenvovia.now.page.video.videoBottomList.AdUnlockPop
import com.google.android.gms.tasks.CancellationTokenSource
import app.firebase.Analytics
import analytics.EventName
import analytics.EventParam
import app.popup.NewUserRewardDialog
import app.popup.PreferredTypePop
import app.popup.SignInRewardCallback
import app.popup.SignInRewardDialog
import app.popup.UnlockViewCallback
import app.player.NativeAdFragment
import ads.AdItem
import ads.AdShowHelper
import ads.AdType
import app.playback.AdLogger
import channel.EventBus
import kotlin.coroutines.Continuation
import diskcache.DownloadTask
import errors.ErrorHandler
import kotlinx.coroutines.CompletableJob
import metrics.MetricsHandler
import metrics.MetricsMessageImpl
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import intents.IntentExtras
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Shared one-argument callback; [kind] selects which behaviour runs against [target].
class LambdaDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Kinds 1, 20, 21, 23, 24 and 26 return a computed value; every other kind runs for its side
   * effects and returns Unit.
   */
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      0 -> {
        invoke(p1 as Throwable?)
        return Unit}
      1 -> {
        // Kind 1 treats the argument as a map entry holding a View, and is true when that view's
        // transition name is one of the names in `target`.
        val v = (p1 as Map.Entry<*, *>).value as View
        val names: Iterable<Any?> = target as Collection<Any?>
        return names.contains(ViewCompat.getTransitionName(v))
      }
      // Kind 28 has no branch in the Throwable overload, so it falls to that overload's `else` and
      // cancels the token source.
      2, 5, 25, 27, 28 -> {
        invoke(p1 as Throwable?)
        return Unit}
      3 -> {
        (target as DownloadTask).hasIoError = true
        return Unit
      }
      // Builds one message per Metrics item, filling shared fields from the engine before setting
      // params. It then posts the whole list as message 1, followed by an empty message 2, so the
      // list is queued before 2.
      4 -> {
        val list = p1 as List<Metrics>
        val reporter = target as MetricsHandler
        val msgList = ArrayList<Any>()
        msgList.addAll(list.map{ metrics -> reporter.run { val msg = MetricsMessageImpl();engine.fieldFiller.fill(engine.fieldSource,msg);msg.params = metrics.toParams();msg } })
        reporter.handler.sendMessage(reporter.handler.obtainMessage(1, msgList))
        reporter.handler.sendEmptyMessage(2)
        return Unit}
      6, 11, 14, 15, 18 -> {
        onViewClick(p1 as View)
        return Unit
      }
      7, 9 -> {
        onBind(p1 as BindingAdapter.BindingViewHolder)
        return Unit
      }
      8 -> {
        (target as MainActivity).setLoading(p1 as Boolean)
        return Unit
      }
      // Kind 10 configures a list divider, using the same dimension for both margins and hiding
      // the start, end and expand lines.
      10 -> {(p1 as DefaultDecoration).apply{setDrawable(R.drawable.sp_4);val a = (target as LanguageActivity).resources.getDimension(R.dimen.x25dp).toInt();val b = (target as LanguageActivity).resources.getDimension(R.dimen.x25dp).toInt(); startVisible = false;endVisible = false;setMargin(a,b);expandVisible = false};return Unit}
      12, 13, 16, 17 -> {
        invoke(p1 as Boolean)
        return Unit
      }
      19 -> {
        (p1 as YouTubePlayer).addListener(target as YouTubePlayerListener)
        return Unit
      }
      20 -> {
        // Stops a collection that contains itself from recursing forever while it builds its own
        // string.
        return if (p1 === target) "(this Collection)" else p1.toString()}
      21 -> {
        val projection = p1 as KTypeProjection
        val variance = projection.variance
        // A null variance is a star projection, so it renders as `*`.
        if (variance == null) {
          return "*"
        } else {
          val type = projection.type
          // Uses TypeReference's own rendering when it can, otherwise `toString()`; an IN
          // projection of T becomes "in T".
          val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
          return when (variance) {
            KVariance.INVARIANT -> typeString
            KVariance.IN -> "in $typeString"
            KVariance.OUT -> "out $typeString"
          }
        }
      }
      23 -> {
        return (target as String) + (p1 as String)}
      24 -> {
        // `substring(IntRange)` includes the end index, so "abcdef" with 1..3 gives "bcd".
        return (target as CharSequence).substring(p1 as IntRange)}
      26 -> {
        // Kind 26 treats `target` as an exception factory. The copy is kept only if its message
        // equals the original's message or its full string; if the factory throws, the result is
        // null.
        return try { (target as (Throwable) -> Throwable)(p1 as Throwable).run { if ((p1).message == message || message == p1.toString()) this else null } } catch (t: Throwable) { null }}
      else -> {
        // Kind 22, and any other kind that has no branch, copies the fallback serializer's
        // descriptor annotations, or an empty list when there is no fallback.
        val builder = p1 as ClassSerialDescriptorBuilder
        builder.annotations = (target as ContextualSerializer<*>).fallbackSerializer?.descriptor?.annotations.orEmpty(); return Unit
      }
    }
  }

  operator fun invoke(p1: Throwable?) {
    when(kind) {
      0 -> {
        // The error state is set only for a non-null throwable, but the file's path is always
        // removed from the active set, under the shared lock.
        p1?.let{throwable-> (target as FileCache).state.value = ErrorState(throwable) }
        synchronized(FileCache.lock) {
          val file = (target as FileCache).file
          FileCache.activeFiles.remove(file.absolutePath)
        }

      }
      2 -> {
        (target as JobListenableFuture<*>).run {
          // A null throwable means normal completion, and `require` throws if the underlying
          // future is not done yet. A cancellation cancels the underlying future, and any other
          // error is passed on as its cause, or as itself when it has none.
          if (p1 == null) {
            require(underlying.isDone)
          } else if (p1 is CancellationException) {
            underlying.cancel(true)
          } else underlying.setException(p1.cause ?: p1)
        }
      }
      // `p1!!` throws a NullPointerException if this runs on normal completion.
      5 -> (target as ErrorHandler).onError(p1!!)
      // Resumes the continuation with success whether or not a throwable arrived.
      25 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
      27 -> (target as CompletableJob).complete()
      else -> (target as CancellationTokenSource).cancel()
    }
  }

  /**
   * For kinds 12, 13 and 17, an ad is shown only when `p1` is true and the target is still showing
   * or attached with a non-null container.
   */
  operator fun invoke(p1: Boolean) {
    when(kind) {
      12 -> {
        (target as NewUserRewardDialog).run{if(isShowing){nativeContainer?.takeIf{p1}?.run{adReady=true;AdShowHelper.showNativeAdDefault(this,"new_user_double",null)}}}
      }
      13 -> {
        (target as RewardRetainPop).run{ if(isShowing){nativeContainer?.takeIf{p1}?.run { AdShowHelper.showNativeAdDefault(this,"exit_app",null) }} }
      }
      16 -> {
        (target as SplashActivity).run {
          // Kind 16 fills the progress bar, adds the flag to the scene pairs, passes them to
          // MainActivity as extras and finishes the splash screen.
          binding.progressBar.progress=100
          scene.add("showFirstInterAd" to p1)
          val params = scene.toTypedArray()
          val intent = Intent(this,MainActivity::class.java)
          if (params.isNotEmpty()) {
            IntentExtras.putExtras(intent, *params)
          }
          startActivity(intent)
          finish()
        }
      }
      else -> {
        (target as NativeAdFragment).run {if(adContainer!=null&&!isDetached&&p1){AdShowHelper.showNativeAd(adContainer!!, "shorts_tab",null,"fullNative")}}
      }
    }
  }

  fun onViewClick(view: View) {
    when(kind) {
      6 -> {
        (target as StateLayout).run{showLoading(statusContainer[Status.LOADING]?.tag)}
      }
      // The builder is never written to, so the logged TYPE is always "none_tag".
      11 -> {
        val builder = StringBuilder()
        Analytics.logEvent(EventName.TAG_PAGE_ACTION,EventParam.ACTION to "start",EventParam.TYPE to (if (builder.toString().isEmpty()) "none_tag" else builder))
        (target as PreferredTypePop).run{if(nativeAd?.isReady == false){AdLogger.logEvent(AdType.Native,"drama_tag_page","not_show_not_ready")};dismiss()}}
      // While `tvGet` is visible, a click logs the event and dismisses the dialog; otherwise it
      // shows a rewarded ad with callback kinds 0 and 1 bound to this dialog.
      14 -> {
        (target as SignInRewardDialog).run{if(tvGet.visibility==View.VISIBLE){ Analytics.logEvent(EventName.REWARD_POPUP_ACTION,EventParam.TYPE to "extra_ad_popup",EventParam.ACTION to "click_get");dismiss()} else {Analytics.logEvent(EventName.REWARD_POPUP_ACTION,EventParam.TYPE to "checkin_reward",EventParam.ACTION to "click_ad_extra");AdShowHelper.showRewardedAd(hostContext as Activity,true,"signed_extra",null,null,SignInRewardCallback(this, 0),null,null,SignInRewardCallback(this, 1))} }
      }
      15 -> {
        // Pauses playback before the rewarded ad opens.
        EventBus.post(VideoPlayControlEvent(false))
        Analytics.logEvent(EventName.REWARD_POPUP_ACTION,EventParam.TYPE to "unlock_second",EventParam.ACTION to "click_get")
        AdShowHelper.showRewardedAd(view.context as Activity,true,"unlock_second",null,null,UnlockViewCallback(view, 1),null,null,UnlockPopCallback(target as UnlockTipsPop, 8))
      }
      else -> {
        // Kind 18 shows the same placement as kind 15 but posts no pause event and logs nothing.
        AdShowHelper.showRewardedAd(view.context as Activity,true,"unlock_second",null,null,UnlockViewCallback(view, 2),null,null,UnlockPopCallback(target as AdUnlockPop, 10))
      }
    }
  }

  fun onBind(holder: BindingAdapter.BindingViewHolder) {
    when(kind) {
      7 -> {
        // Copies the scene id onto the item's ad and puts its index into the shared `extraParams`
        // map before showing it, so each bind overwrites "position".
        val item = holder.getModel<AdItem>()
        val binding = holder.getBinding<LayoutFullscreenAdItemBinding>()
        val ad = target as FullScreenNativeAd
        item.ad.scenesId = ad.scenesId
        ad.extraParams.put("position", item.index)
        item.ad.show2(binding.container, ad.extraParams) { }
      }
      else -> {
        // Kind 9 reads `createTime` as epoch milliseconds.
        val bean = holder.getModel<PointRecordBean>()
        val binding = holder.getBinding<ItemCoinsRecordBinding>()
        binding.tvDescription.text = bean.description
        val activity = target as CoinsRecordActivity
        binding.tvTime.text = activity.dateFormat.format(Date(bean.createTime.toLong()))
        val changeText = binding.tvValue
        // A positive change, for example 5, is shown through the "add" string with "5" and the
        // first colour. Zero and negative values are shown as the bare number in the other colour.
        if (bean.changeValue > 0) {
          changeText.text = activity.getString(R.string.add, bean.changeValue.toString())
          changeText.setTextColor(Color.parseColor("#FF6F32"))
        } else {
          changeText.text = bean.changeValue.toString()
          changeText.setTextColor(Color.parseColor("#44D300"))
        }
      }
    }
  }
}
