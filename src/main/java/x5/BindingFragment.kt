package x5

import androidx.viewbinding.ViewBinding

/** The view-binding fragment base for pages that read their binding as a plain ViewBinding. */
typealias BindingFragment = base.BindingFragment<ViewBinding>
