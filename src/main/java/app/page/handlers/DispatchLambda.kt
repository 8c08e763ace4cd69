/*
 * Packs many unrelated two-argument callbacks into one Function2, with the kind fixed at
 * construction choosing the branch in invoke; the companion holds shared instances to use in place
 * of new objects. Branches fail pending DataStore writes, bind and register category list rows,
 * order ad instances by revenue, fold coroutine contexts, and build serializers. invoke hands
 * kinds 7 and 8 to plusContext, kinds 1 and 2 to bindCategoryList, and every kind it does not list
 * to buildType. Nothing is kept between calls except what the arguments carry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.page.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads.LanguageClickListener
import com.zenvovia.now.R
import com.zenvovia.now.data.CategoryBean
import com.zenvovia.now.databinding.ItemVideoHotDesBinding
import app.ui.decor.DividerStyleLambda
import holder.HolderLambda
import app.home.CategoryListSetup
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import model.AdInstance
import kotlinx.serialization.modules.EmptySerializersModule
import recycler.AdapterUtils
import registry.AdapterRegistry
import app.firebase.Analytics
import kotlinx.serialization.builtins.nullable
import toast.ToastUtils
import common.CoroutineUtils
import pd.ThreadState
import kotlinx.coroutines.ThreadContextElement
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class DispatchLambda(val kind: Int) :

    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val INSTANCE_0 = DispatchLambda(0)
        @JvmField
        val INSTANCE_1 = DispatchLambda(1)
        @JvmField
        val INSTANCE_2 = DispatchLambda(2)
        @JvmField
        val INSTANCE_3 = DispatchLambda(3)
        @JvmField
        val INSTANCE_5 = DispatchLambda(5)
        @JvmField
        val INSTANCE_6 = DispatchLambda(6)
        @JvmField
        val INSTANCE_7 = DispatchLambda(7)
        @JvmField
        val INSTANCE_8 = DispatchLambda(8)
        @JvmField
        val INSTANCE_9 = DispatchLambda(9)
        @JvmField
        val INSTANCE_10 = DispatchLambda(10)
        @JvmField
        val INSTANCE_11 = DispatchLambda(11)
        @JvmField
        val INSTANCE_12 = DispatchLambda(12)
        @JvmField
        val INSTANCE_13 = DispatchLambda(13)
        @JvmField
        val INSTANCE_14 = DispatchLambda(14)
        @JvmField
        val INSTANCE_15 = DispatchLambda(15)
        @JvmField
        val INSTANCE_16 = DispatchLambda(16)

        /** kotlinx.coroutines' ThreadContext folds: the first ThreadContextElement, their count, and each one's saved state. */
        @JvmField
        val FIND_ELEMENT = DispatchLambda(17)
        @JvmField
        val COUNT_ELEMENTS = DispatchLambda(18)
        @JvmField
        val UPDATE_STATE = DispatchLambda(19)
    }

    /**
     * Each branch casts both arguments to the types it expects, so passing the wrong pair for a
     * kind fails with ClassCastException; kinds 15, 16 and any other unlisted value must be given
     * a KClass and a list of type arguments.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val msg = first as Message<*>
                val throwable = second as Throwable?

                if (msg is WriteRequest<*>) {
                    val exception = throwable
                        ?: CancellationException(
                            "DataStore scope was cancelled before updateData could complete"
                        )
                    // The waiting writer's reply completes with the given cause, or with a
                    // CancellationException when the scope ended without one; messages that are
                    // not writes are ignored.
                    msg.reply.completeExceptionally(exception)
                }
                Unit
            }

            // Kind 1 returns at once from bindCategoryList, so nothing is bound.
            1  -> bindCategoryList(first as BindingViewHolder)

            2  -> bindCategoryList(first as BindingViewHolder)

            3  -> {
                val view = first as View
                view.findViewById<View>(R.id.tvError).setOnClickListener(LanguageClickListener(4))
            }

            4  -> {
                val adapter = first as BindingAdapter
                second as RecyclerView
                val layout = R.layout.layout_video_category_2
                // Interface model types go to a separate pool from concrete ones
                if (Modifier.isInterface(CategoryBean::class.java.modifiers)) {
                    AdapterRegistry.putType(layout, 22, adapter.interfacePool, CategoryBean::class)
                } else {
                    AdapterRegistry.putType(layout, 23, adapter.typePool, CategoryBean::class)
                }
                // Holder creation for this adapter goes through the shared HolderLambda.ON_CREATE
                // callback.
                adapter.onCreate = HolderLambda.ON_CREATE
                Unit
            }

            // For example, revenues 2.0 and 5.0 return 1, so the 5.0 instance comes first; equal
            // revenues return 0.
            5  -> {
                // Higher revenue sorts first
                (second as AdInstance).revenue.compareTo((first as AdInstance).revenue)
            }

            // Folding elements from an empty string joins them with commas: the empty accumulator
            // with A gives "A", then "A" with B gives "A, B".
            6  -> {
                if ((first as String).length == 0) {
                    (second as CoroutineContext.Element).toString()
                } else {
                    "$first, $second"
                }
            }

            7  -> {
                val acc = first as CoroutineContext
                plusContext(second as CoroutineContext.Element, acc)
            }

            // Kind 8 reaches plusContext's else branch, so this is plain acc + element without the
            // interceptor reordering of kind 7.
            8 -> plusContext(second as CoroutineContext.Element, first as CoroutineContext)

            // Passes the Boolean through unchanged and ignores the second argument.
            9  -> {
                first as Boolean
            }

            10 -> first == second
            11 -> {
                (first as Number).toInt() + 1
            }

            12 -> {
                first
            }

            13 -> {
                // Shows the first argument's string form, or null when it is null, and returns
                // null.
                ToastUtils.show(first?.toString())
                null
            }

            14 -> {
                first as CharSequence
            }

            // Keeps the first ThreadContextElement found: once the accumulator is non-null it is
            // returned unchanged.
            17 -> first ?: second as? ThreadContextElement<*>
            // Counts thread elements: a non-Int accumulator counts as 1, an accumulator of 0 is
            // replaced by the element itself, and any other count n becomes n + 1, while other
            // elements leave it untouched. Starting from 1, two thread elements give 2 and then 3.
            18 -> if (second is ThreadContextElement<*>) (first as? Int ?: 1).let { if (it == 0) second else it + 1 } else first
            // In fold order, each thread element is recorded in the ThreadState together with the
            // value its updateThreadContext returned for the state's context.
            19 -> (first as ThreadState).also { if (second is ThreadContextElement<*>) it.append(second, second.updateThreadContext(it.context)) }

            else -> buildType(first as KClass<*>, second as List<*>)
        }
    }

    /**
     * Kind 7 merges an element into a context like CoroutineContext.plus: any entry with the
     * element's key is removed first, then a remaining ContinuationInterceptor is split off and
     * put back last. Other kinds just call acc.plus.
     */
    fun plusContext(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        return when (kind) {
            7 -> {
                val minusKey = acc.minusKey(element.key)
                // When the element's key was the only entry, the element alone is the result.
                if (minusKey === EmptyCoroutineContext) {
                    return element
                } else {
                    // The continuation interceptor is kept as the outermost element
                    val interceptor = minusKey[ContinuationInterceptor] as ContinuationInterceptor?
                    if (interceptor == null) {
                        return CombinedContext(minusKey, element)
                    } else {
                        // For acc of Job and a dispatcher plus a new name element, left is the Job
                        // and the result is ((Job, name), dispatcher).
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }

            else -> acc.plus(element)
        }
    }

    /**
     * Looks up serializers for the type arguments in an empty module, where the !! throws if none
     * come back, then resolves the serializer for clazz; kind 15 returns it as is, other kinds its
     * nullable form, and a null resolution stays null.
     */
    fun buildType(clazz: KClass<*>, list: List<*>): KSerializer<*>? {
        return when (kind) {
            15 -> (Analytics.serializersFor(
                EmptySerializersModule(),
                list,
                true
            ))!!.let { Analytics.resolveSerializer(clazz, list, it) }

            else -> {
                val type = Analytics.serializersFor(EmptySerializersModule(), list, true)!!
                (Analytics.resolveSerializer(clazz, list, type) as KSerializer<Any>?)?.nullable
            }
        }
    }

    /**
     * Kind 2 configures the row's nested category RecyclerView in order: a linear layout, a
     * divider sized by CoroutineUtils.dividerSize, then CategoryListSetup; kind 1 does nothing.
     */
    fun bindCategoryList(holder: BindingViewHolder): Unit {
        when (kind) {
            1    -> {
                return@bindCategoryList
            }

            else -> {
                // Reuses the holder's binding, binding the item view on first use
                val binding = (holder.binding
                    ?: (ItemVideoHotDesBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemVideoHotDesBinding).also { holder.binding = it }) as ItemVideoHotDesBinding
                val recyclerCategory = binding.recyclerCategory
                AdapterUtils.linear(recyclerCategory, 0, 14)
                val spacing = CoroutineUtils.dividerSize()
                AdapterUtils.divider(recyclerCategory, DividerStyleLambda(spacing, 2))
                AdapterUtils.setup(recyclerCategory, CategoryListSetup)
                return@bindCategoryList
            }
        }
    }
}
