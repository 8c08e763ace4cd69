// Stand-in for BRV's BindingAdapter (com.github.liangjingkanji:BRV, not served by the registry):
// a RecyclerView adapter whose item layout is chosen by the model's type, with bind and click hooks.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Item layout per model class, in the order the types were added. */
    val typePool = LinkedHashMap<Class<*>, Int>()
    /** Item layout per interface model type. */
    val interfacePool = LinkedHashMap<Class<*>, Int>()
    val interfaceTypes get() = interfacePool
    val modelTypes get() = typePool
    var onBind: (BindingViewHolder.() -> Any?)? = null
    /** Called with each new holder and its view type. */
    var onCreate: (BindingViewHolder.(Int) -> Any?)? = null
    var onBindBlock
        get() = onBind
        set(value) {
            onBind = value
        }
    var l
        get() = onBind
        set(value) {
            onBind = value
        }
    var onCreateBlock
        get() = onCreate
        set(value) {
            onCreate = value
        }
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Any?>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun addClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) {
        clickListeners[id] = block
    }

    @JvmName("onClickId")
    fun onClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) = addClick(id, block)
    fun h(id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) = addClick(id, block)
    fun setOnClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) = addClick(id, block)

    /** The model at [position], or null past either end of the list. */
    fun getModel(position: Int): Any? = models?.getOrNull(position)
    fun c(position: Int): Any? = getModel(position)

    /** Sets the models (the name the callers use). */
    fun i(list: List<Any?>?) {
        models = list
    }

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getModel(position)
        return (typePool.entries + interfacePool.entries).firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no addType for ${model?.javaClass?.name} at position $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        // As in BRV, the holder already knows its view type when onCreate runs (the callers switch on it).
        RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }.setInt(holder, viewType)
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var _data: Any? = null
        /** The view binding made by the first getBinding call. */
        var viewBinding: ViewBinding? = null
        /** The item view's context (BRV's holder context, as q). */
        val q: android.content.Context get() = itemView.context
        var t: ViewBinding?
            get() = viewBinding
            set(value) {
                viewBinding = value
            }
        var binding: ViewBinding?
            @JvmName("getBindingOrNull") get() = viewBinding
            set(value) {
                viewBinding = value
            }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M
        fun p(): Any? = _data
        val item: Any? get() = _data
        val model: Any? @JvmName("getModelOrNull") get() = _data

        /** Binds the item view through the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
