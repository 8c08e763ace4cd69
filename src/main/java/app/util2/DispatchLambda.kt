/*
 * Bundles thirty one-argument callbacks chosen by kind: RecyclerView row binders and divider
 * setup, highlight span factories, DataStore corruption handlers that log and reset to empty
 * preferences, kotlinx.serialization helpers that resolve serializers or add JSON element
 * descriptors, and small view-tree, coroutine-context and identity helpers. invoke casts its
 * argument to the type the kind expects. It then either returns a value directly or forwards to a
 * helper that switches on kind again. The companion keeps one shared instance per kind, because a
 * callback carries no state except kind.
 */
package app.util2

import com.drake.brv.BindingAdapter.BindingViewHolder
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras

import com.drake.brv.DefaultDecoration
import com.drake.spannable.span.ColorSpan
import com.zenvovia.now.R
import com.zenvovia.now.data.CategoryBean
import com.zenvovia.now.data.LanguageBean
import com.zenvovia.now.data.PreferredTypeItem
import com.zenvovia.now.data.SignBean
import com.zenvovia.now.data.VideoDetailBean
import com.google.android.gms.common.util.ProcessUtils

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializerOrNull

import app.binding.FrameTextBinding
import app.binding.LanguageItemBinding
import app.binding.PlayingLockItemBinding
import app.binding.SignItemBinding
import app.binding.TextOnlyBinding2

import kotlinx.serialization.builtins.nullable

import wd.BuiltinSerializers

// Several one-argument lambdas merged into one class; [kind] selects the body that runs.
class DispatchLambda(val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * These instances are created once when the companion loads. invoke reads nothing but kind and
     * its argument, so each object can be handed to any number of callers and threads at once.
     */
    companion object {
        @JvmField val variant0 = DispatchLambda(0)
        @JvmField val variant1 = DispatchLambda(1)
        @JvmField val variant2 = DispatchLambda(2)
        @JvmField val variant3 = DispatchLambda(3)
        @JvmField val variant4 = DispatchLambda(4)
        @JvmField val variant5 = DispatchLambda(5)
        @JvmField val variant6 = DispatchLambda(6)
        @JvmField val variant7 = DispatchLambda(7)
        @JvmField val variant8 = DispatchLambda(8)
        @JvmField val variant9 = DispatchLambda(9)
        @JvmField val variant10 = DispatchLambda(10)
        @JvmField val variant11 = DispatchLambda(11)
        @JvmField val variant12 = DispatchLambda(12)
        @JvmField val variant13 = DispatchLambda(13)
        @JvmField val variant14 = DispatchLambda(14)
        /** Highlight styles: search titles and descriptions (kinds 13, 14), the unlock popup's count (kind 10). */
        @JvmField val TITLE_HIGHLIGHT = variant13
        @JvmField val DESC_HIGHLIGHT = variant14
        /**
         * The three named fields point to the same objects as variant13, variant14 and variant10,
         * so an identity comparison through either name gives true.
         */
        @JvmField val HIGHLIGHT = variant10
        @JvmField val variant15 = DispatchLambda(15)
        @JvmField val variant16 = DispatchLambda(16)
        @JvmField val variant17 = DispatchLambda(17)
        @JvmField val variant18 = DispatchLambda(18)
        @JvmField val variant19 = DispatchLambda(19)
        @JvmField val variant20 = DispatchLambda(20)
        @JvmField val variant21 = DispatchLambda(21)
        @JvmField val variant22 = DispatchLambda(22)
        @JvmField val variant23 = DispatchLambda(23)
        @JvmField val variant24 = DispatchLambda(24)
        @JvmField val variant25 = DispatchLambda(25)
        @JvmField val variant26 = DispatchLambda(26)
        @JvmField val variant27 = DispatchLambda(27)
        @JvmField val variant28 = DispatchLambda(28)
        @JvmField val variant29 = DispatchLambda(29)
    }

    /**
     * Each branch casts p1 before doing any work, so a wrong argument throws ClassCastException
     * with no side effects. Branches that only act return Unit to fit the (Any?) -> Any?
     * signature.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The context is cast but never read, so any Context gives an empty list.
                val context = p1 as Context
                return emptyList<Any?>()
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                // Each entry becomes two spaces, the key's name, " = " and the value's string
                // form; a key named volume holding 3 gives "  volume = 3". A key that is not a
                // Preferences.Key throws ClassCastException.
                return "  ${(entry.key as Preferences.Key<*>).name} = ${entry.value}"
            }
            2 -> {
                val extras = p1 as CreationExtras
                // The extras are ignored, and every call builds a new SavedStateHandlesViewModel.
                return SavedStateHandlesViewModel()
            }
            3 -> {
                val view = p1 as View
                // Because of the safe cast, a view with no parent, or whose parent is not a View
                // (such as the root view of a window), gives null.
                val parent = view.parent as? View
                return parent
            }
            4 -> {
                val view = p1 as View
                // Only this view's own view-tree lifecycle tag is read, and parents are not
                // searched. An unset tag or a value of another type gives null.
                val owner = view.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as? LifecycleOwner
                return owner
            }
            5 -> {
                val divider = p1 as DefaultDecoration
                // Kinds 5 and 16 differ only in how applyDivider configures the decoration.
                applyDivider(divider)
                return Unit
            }
            6 -> {
                val holder = p1 as BindingViewHolder
                // Kinds 6, 7, 9, 15 and 17 bind rows in onBind; kind 17 reaches its else branch,
                // the episode row.
                onBind(holder)
                return Unit
            }
            7 -> {
                val holder = p1 as BindingViewHolder
                onBind(holder)
                return Unit
            }
            8 -> {
                val match = p1 as MatchResult
                // Kinds 8 and 10 to 14 all ignore the matched text, and createSpan picks only the
                // style.
                return createSpan(match)
            }
            9 -> {
                val holder = p1 as BindingViewHolder
                onBind(holder)
                return Unit
            }
            10 -> {
                val match = p1 as MatchResult
                return createSpan(match)
            }
            11 -> {
                val match = p1 as MatchResult
                return createSpan(match)
            }
            12 -> {
                val match = p1 as MatchResult
                return createSpan(match)
            }
            13 -> {
                val match = p1 as MatchResult
                return createSpan(match)
            }
            14 -> {
                val match = p1 as MatchResult
                return createSpan(match)
            }
            15 -> {
                val holder = p1 as BindingViewHolder
                onBind(holder)
                return Unit
            }
            16 -> {
                val divider = p1 as DefaultDecoration
                applyDivider(divider)
                return Unit
            }
            17 -> {
                val holder = p1 as BindingViewHolder
                onBind(holder)
                return Unit
            }
            18 -> {
                val ex = p1 as CorruptionException
                // Kinds 18 and 19 differ only in the message and log tag that handleCorruption
                // writes.
                return handleCorruption(ex)
            }
            19 -> {
                val ex = p1 as CorruptionException
                return handleCorruption(ex)
            }
            20 -> {
                val value = p1
                // The result is a Boolean that is true only for null.
                return value == null
            }
            21 -> {
                val line = p1 as String
                // The string passes through unchanged, but a non-String argument still throws on
                // the cast.
                return line
            }
            22 -> {
                // Only a CoroutineDispatcher element is kept; any other element type, or null,
                // gives null.
                val element = p1 as CoroutineContext.Element?
                return element as? CoroutineDispatcher
            }
            23 -> {
                // This works like kind 22 but is narrower: a dispatcher that is not an
                // ExecutorCoroutineDispatcher gives null.
                val element = p1 as CoroutineContext.Element?
                return element as? ExecutorCoroutineDispatcher
            }
            24 -> {
                val value = p1
                // The argument is returned exactly as given, null included.
                return value
            }
            25 -> {
                // Whatever throwable is passed in, the result is null.
                val throwable = p1 as Throwable?
                return null
            }
            26 -> {
                val type = p1 as KClass<*>
                // Kind 26 returns the serializer as found, while kind 27 wraps a found serializer
                // in its nullable form.
                return resolveType(type)
            }
            27 -> {
                val type = p1 as KClass<*>
                return resolveType(type)
            }
            28 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Kind 28 leaves the builder without elements, and every other kind here adds the
                // five JSON element entries.
                buildJsonDescriptor(builder)
                return Unit
            }
            else -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                buildJsonDescriptor(builder)
                return Unit
            }
        }
    }

    /**
     * Each branch creates the view binding once per holder. On the first bind holder.t is null, so
     * the binding class's static method a is looked up by reflection, called on itemView, and its
     * result stored in holder.t. Later binds of a recycled holder reuse that binding and skip the
     * reflective call.
     */
    fun onBind(holder: BindingViewHolder) {
        var index = 0
        when (kind) {
            6 -> {
                val bean = holder.p() as LanguageBean
                var viewBinding = holder.t
                if (viewBinding == null) {
                    // getMethod throws NoSuchMethodException if the class has no method a taking a
                    // View. A null result becomes a NullPointerException carrying the usual
                    // non-null cast message.
                    viewBinding = (LanguageItemBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemLanguageBinding")) as LanguageItemBinding
                    holder.t = viewBinding
                }
                val binding = viewBinding as LanguageItemBinding
                binding.label.text = bean.name
                // The check mark and the label's selected state both follow isSelect on every
                // bind, so a recycled row never keeps a previous item's selection.
                binding.check.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
                binding.label.isSelected = bean.isSelect
                return
            }
            7 -> {
                val item = holder.p() as PreferredTypeItem
                var viewBinding = holder.t
                if (viewBinding == null) {
                    viewBinding = (FrameTextBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.LayoutPreferredItemBinding")) as FrameTextBinding
                    holder.t = viewBinding
                }
                val binding = viewBinding as FrameTextBinding
                // Text and selected state are both set on every bind, so a recycled holder shows
                // only the current item's values.
                binding.contentText.text = item.getData()
                binding.contentText.isSelected = item.isSelected
                return
            }
            9 -> {
                val bean = holder.p() as SignBean
                var viewBinding = holder.t
                if (viewBinding == null) {
                    viewBinding = (SignItemBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemSignBinding")) as SignItemBinding
                    holder.t = viewBinding
                }
                val binding = viewBinding as SignItemBinding
                // The coin text is set before the day check because day 7 later replaces it with
                // the gift string; with signValue 20, days 1 to 6 show "+20".
                binding.coins.text = "+" + bean.signValue
                val state = bean.state
                val context = holder.q
                val divider = binding.divider
                val status = binding.status
                val coins = binding.coins
                val days = binding.days
                // States 0 and 1 use the same divider and text colors and differ only in the
                // status image. State 2 switches the divider and text colors and shows the signed
                // image. Any other state leaves these views as they were.
                when (state) {
                    0 -> {
                        divider.setBackgroundColor(Color.parseColor("#E1E1E1"))
                        coins.setTextColor(Color.parseColor("#FFFFFF"))
                        days.setTextColor(Color.parseColor("#FFFFFF"))
                        days.text = context.getString(R.string.day, bean.day.toString())
                        status.setImageResource(R.drawable.img_sign)
                    }
                    1 -> {
                        divider.setBackgroundColor(Color.parseColor("#E1E1E1"))
                        coins.setTextColor(Color.parseColor("#FFFFFF"))
                        days.setTextColor(Color.parseColor("#FFFFFF"))
                        days.text = context.getString(R.string.day, bean.day.toString())
                        status.setImageResource(R.drawable.img_sign_today)
                    }
                    2 -> {
                        divider.setBackgroundColor(Color.parseColor("#FFBB31"))
                        coins.setTextColor(Color.parseColor("#B4B4B4"))
                        days.setTextColor(Color.parseColor("#B4B4B4"))
                        days.text = context.getString(R.string.day, bean.day.toString())
                        status.setImageResource(R.drawable.img_signed)
                    }
                }
                // Day 7 is checked after the state branch, so its gift image replaces whatever
                // image that branch set, including the signed one.
                if (bean.day == 7) {
                    coins.text = context.getString(R.string.gift)
                    status.setImageResource(R.drawable.img_sign_gift)
                }
                // Only day 1 hides the divider: day 1 gives GONE, and days 2 to 7 give VISIBLE.
                divider.visibility = if (bean.day != 1) View.VISIBLE else View.GONE
                return
            }
            15 -> {
                val bean = holder.p() as CategoryBean
                var viewBinding = holder.t
                if (viewBinding == null) {
                    viewBinding = (TextOnlyBinding2::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.LayoutVideoCategory2Binding")) as TextOnlyBinding2
                    holder.t = viewBinding
                }
                val binding = viewBinding as TextOnlyBinding2
                // Only the name is bound, since this row type has no selected state.
                binding.textView.text = bean.name
                return
            }
            else -> {
                val bean = holder.p() as VideoDetailBean
                var viewBinding = holder.t
                if (viewBinding == null) {
                    viewBinding = (PlayingLockItemBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemVideoSelectBinding")) as PlayingLockItemBinding
                    holder.t = viewBinding
                }
                val binding = viewBinding as PlayingLockItemBinding
                binding.indexText.text = bean.index.toString()
                index = bean.index
                val freeEpisodes = bean.freeEpisodes
                val lockIcon = binding.lockIcon
                val indexText = binding.indexText
                // Episodes past the free count are locked. With freeEpisodes 10, index 10 shows
                // its number and index 11 shows the lock icon instead.
                if (index > freeEpisodes) {
                    indexText.visibility = View.GONE
                    lockIcon.visibility = View.VISIBLE
                } else {
                    indexText.visibility = View.VISIBLE
                    lockIcon.visibility = View.GONE
                }
                // Runs after the lock check: a selected row hides the number, any other keeps the
                // lock check's choice.
                if (bean.isSelect) indexText.visibility = View.GONE
                // The playing animation and the root's selected state both follow isSelect,
                // whether or not the episode is locked.
                binding.playingAnimation.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
                binding.rootLayout.isSelected = bean.isSelect
                return
            }
        }
    }

    /**
     * The match is never read. A new span object is built on every call. Android's Spannable moves
     * an already attached span to its new range rather than copying it, so one shared instance
     * would leave only the last match styled.
     */
    fun createSpan(target: MatchResult): Any {
        return when (kind) {
            8 -> ColorSpan(Color.parseColor("#F8BC41"))
            // Kinds 10 to 12 return a list of two spans, a color and a size. The true argument
            // makes AbsoluteSizeSpan read 14 as density-independent pixels. All other kinds return
            // a single ColorSpan.
            10 -> listOf(ColorSpan(Color.parseColor("#ED5B86")), AbsoluteSizeSpan(14, true))
            11 -> listOf(ColorSpan(Color.parseColor("#ED5B86")), AbsoluteSizeSpan(14, true))
            12 -> listOf(ColorSpan(Color.parseColor("#ED5B86")), AbsoluteSizeSpan(14, true))
            // Kind 13 and every kind not listed, including 14, use this same color.
            13 -> ColorSpan(Color.parseColor("#E72861"))
            else -> ColorSpan(Color.parseColor("#E72861"))
        }
    }

    /**
     * Tries serializerOrNull first and falls back to the BuiltinSerializers.a map, giving null when
     * both miss. Kind 27 also gives a non-null result its nullable form.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun resolveType(target: KClass<*>): KSerializer<*>? {
        // The opt-in is needed because KClass.serializerOrNull is marked InternalSerializationApi.
        // For kind 27, let runs only on a found serializer, so a miss stays null. The cast to
        // KSerializer<Any> is needed because nullable is defined only for serializers of non-null
        // types.
        return when (kind) {
            26 -> target.serializerOrNull() ?: BuiltinSerializers.a[target] as KSerializer<*>?
            else -> ((target.serializerOrNull() ?: BuiltinSerializers.a[target] as KSerializer<*>?)?.let { (it as KSerializer<Any>).nullable })
        }
    }

    /**
     * Kind 5 sets only the drawable and hides the end divider. Kind 16 also sets a vertical
     * orientation and shows the start and end dividers.
     */
    fun applyDivider(divider: DefaultDecoration) {
        when (kind) {
            5 -> {
                divider.setDrawable(R.drawable.sp_4)
                divider.endVisible = false
            }
            else -> {
                divider.setDrawable(R.drawable.space_17)
                // Only this branch sets the orientation, so kind 5 keeps whatever orientation the
                // decoration already has.
                divider.orientation = RecyclerView.VERTICAL
                divider.startVisible = true
                divider.endVisible = true
            }
        }
    }

    fun buildJsonDescriptor(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            28 -> {
                return
            }
            else -> {
                // Element indexes follow the order of these calls, so JsonPrimitive gets 0 and
                // JsonArray gets 4. Reordering the lines changes the index that any encoder or
                // decoder using this descriptor sees.
                builder.element("JsonPrimitive", xd.DeferredDescriptor(m2.JsonElementDescriptors.z))
                builder.element("JsonNull", xd.DeferredDescriptor(m2.JsonElementDescriptors.A))
                builder.element("JsonLiteral", xd.DeferredDescriptor(m2.JsonElementDescriptors.B))
                builder.element("JsonObject", xd.DeferredDescriptor(m2.JsonElementDescriptors.C))
                builder.element("JsonArray", xd.DeferredDescriptor(m2.JsonElementDescriptors.D))
                return
            }
        }
    }

    /**
     * Both kinds log the corruption together with the current process name. Instead of rethrowing,
     * they return new empty preferences.
     */
    fun handleCorruption(ex: CorruptionException): Preferences {
        return when (kind) {
            18 -> {
                // The process name is looked up by API level. From 33 up, Process is asked; from
                // 28 to 32, Application is asked. If that gives null or the device is older,
                // ProcessUtils is tried, and if that also gives null the message carries an empty
                // name.
                val processName = if (Build.VERSION.SDK_INT >= 33) {
                    android.os.Process.myProcessName()
                } else {
                    (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName() ?: ""
                }
                val message = "CorruptionException in sessions DataStore in $processName."
                Log.w("FirebaseSessionsRepo", message, ex)
                // When this function produces values for a ReplaceFileCorruptionHandler, DataStore
                // writes the returned empty preferences over the unreadable file. The stored
                // values are then dropped, instead of every read failing.
                emptyPreferences()
            }
            else -> {
                val processName = if (Build.VERSION.SDK_INT >= 33) {
                    android.os.Process.myProcessName()
                } else {
                    (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName() ?: ""
                }
                // This uses the same process-name fallback as kind 18; only the store named in the
                // message and the log tag differ.
                val message = "CorruptionException in settings DataStore in $processName."
                Log.w("SessionsSettings", message, ex)
                emptyPreferences()
            }
        }
    }
}
