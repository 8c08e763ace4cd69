/*
 * Base screen that wraps the context in the app's chosen language, builds its view binding, then
 * runs initView, initListener and initData in that order during onCreate. Subclasses supply these
 * four abstract hooks. setLoading creates one LoadingPopup on first use and posts a LoadingTask
 * onto the root view. onDestroy dismisses the popup if it is still showing.
 */
package com.zenvovia.now.page.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hjq.language.MultiLanguages
import loading.LoadingTask
import app.popup.LoadingPopup

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /** View binding instance, initialized in onCreate method */
    lateinit var binding: VB


    /** Loading popup */
    var loadingDialog: LoadingPopup? = null

    companion object {
        const val NO_FLAGS: Int = 0
    }

    /**
     * Create ViewBinding object
     */
    protected abstract fun createBinding(): VB

    /**
     * Initialize view
     */
    protected abstract fun initView()

    /**
     * Initialize listener
     */
    protected abstract fun initListener()

    /**
     * Initialize data
     */
    protected abstract fun initData()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * Set if loading is needed
     * Uses runnable pattern to avoid multiple creations
     */
    fun setLoading(showLoading: Boolean) {
        // Showing needs a live activity and reuses the one popup once it exists. Hiding skips the
        // isDestroyed check and only needs the binding.
        if (showLoading) {
            if (!isFinishing && !isDestroyed) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingPopup(this)
                }
                // Check binding is initialized before accessing
                if (this::binding.isInitialized) {
                    binding.root.post(LoadingTask(this, 1))
                }
            }
        } else {
            if (!isFinishing && this::binding.isInitialized) {
                binding.root.post(LoadingTask(this, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView uses its root and before the hooks run,
        // since they read binding. setLoading checks isInitialized to cover calls made before this
        // point.
        binding = createBinding()
        setContentView(binding.root)
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
        super.onDestroy()
    }

}
