// Stand-in names for BRV (com.drake.brv, not served by the registry) as the minified callers spell them:
// the adapter's view holder and the adapter.
package s4

typealias c_2 = com.drake.brv.BindingAdapter.BindingViewHolder
typealias d_2 = com.drake.brv.BindingAdapter
typealias BaseViewHolder = com.drake.brv.BindingAdapter.BindingViewHolder
