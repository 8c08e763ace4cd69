package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment that inflates [layoutId], binds it through [createBinding] and then runs the hooks its
 * pages override: initView, onViewReady, setupRecycler, configureRefresh, initListener, initSetting,
 * initObserve, initData, loadData; onShowHook/onHideHook as the page resumes and pauses.
 * Pages that keep no binding type use x5.BindingFragment (this class over ViewBinding).
 */
abstract class BindingFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T

    abstract fun createBinding(view: View): VB

    open fun initView() {}
    open fun onViewReady() {}
    open fun setupRecycler() {}
    open fun configureRefresh() {}
    open fun initListener() {}
    open fun initSetting() {}
    open fun initObserve() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onShowHook() {}
    open fun onHideHook() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = createBinding(view)
        initView()
        onViewReady()
        setupRecycler()
        configureRefresh()
        initListener()
        initSetting()
        initObserve()
        initData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        onShowHook()
    }

    override fun onPause() {
        super.onPause()
        onHideHook()
    }
}
