/*
 * Shows the rewards screen by placing a RewardsFragment, created with the "formActivity" argument
 * set to true, into the container. A tap on the state view closes the screen. When the screen is
 * opened with the "from" extra set to "unlock", it also shows a toast saying the user has too few
 * coins.
 */
package com.zenvovia.now.page.rewards

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.zenvovia.now.R
import com.zenvovia.now.page.base.BaseActivity
import app.binding.FrameImageBinding
import checkin.RewardsFragment
import toast.ToastUtils

/**
* 激励中心
 */
class RewardsActivity : BaseActivity<FrameImageBinding>() {

    override fun createBinding() = FrameImageBinding.inflate(layoutInflater)

    override fun initView() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContainer,
                RewardsFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("formActivity", true)
                    }
                }
            )
            // commit() queues the replace on the main thread rather than running it at once, so
            // the fragment is attached after initView returns.
            commit()
        }
        binding.state.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // TextUtils.equals accepts nulls, so a missing intent or missing extra simply skips the
        // toast.
        if (TextUtils.equals(intent?.getStringExtra("from"), "unlock")) {
            val string = getString(
                R.string.coins_not_enough_go_get_coins_first
            )
            ToastUtils.show(
                string,
                0,
                Handler(
                    Looper.getMainLooper()
                )
            )
        }
    }

    override fun initListener() {
    }
}
