// Stand-in names for BRV (com.drake.brv, not served by the registry) as the callers spell
// them: the adapter and its view holder.
package adapter

typealias ItemAdapter = com.drake.brv.BindingAdapter
typealias BaseViewHolder = com.drake.brv.BindingAdapter.BindingViewHolder
