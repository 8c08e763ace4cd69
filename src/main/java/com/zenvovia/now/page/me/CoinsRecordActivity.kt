/*
 * Screen listing the coin records from RewardsStore in a BRV linear list with dividers, with each
 * row bound through LambdaDispatcher. The back button finishes it.
 */
package com.zenvovia.now.page.me

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.page.handlers.LambdaDispatcher
import checkin.RewardsStore
import com.zenvovia.now.R
import com.zenvovia.now.data.PointRecordBean
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.databinding.ActivityCoinsRecordBinding
import com.zenvovia.now.page.base.BaseActivity
import com.hjq.language.MultiLanguages
import java.text.SimpleDateFormat

class CoinsRecordActivity : BaseActivity<ActivityCoinsRecordBinding>() {
    // 使用当前语言环境格式化日期
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", MultiLanguages.getAppLanguage(DramaNowApp.getInstance()))
    companion object{
        const val NO_FLAGS2 = 0
    }

    override fun createBinding(): ActivityCoinsRecordBinding {
        return ActivityCoinsRecordBinding.inflate(this.layoutInflater)
    }
    /**
     * All data loading happens in initView, so initData and initListener stay empty.
     */
    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        binding.ivBack.run {
            setOnClickListener {
                finish()
            }
        }
        // The divider and linear layout are set before setup; the rows are the app's coin record.
        binding.recycler.run {
            // The empty divider block changes none of the divider's options.
            divider {
            }
            linear()
            // The models are read once here, so records added while the screen is open appear only
            // after it is reopened. The empty check below calls record() a second time.
            setup {
                addType<PointRecordBean>(R.layout.item_coins_record)
                onBind { LambdaDispatcher(this@CoinsRecordActivity, 0).onBind(this) }
            }.models = RewardsStore.record()
        }
        // BRV's empty state when there is no coin change yet.
        if (RewardsStore.record().isEmpty()) PageRefreshLayout.F(findViewById(R.id.page))
    }

}
