package com.zenvovia.now.page.me

import app.binding.WebViewBinding
import com.zenvovia.now.page.base.BaseActivity
import handlers.intent

class WebViewActivity : BaseActivity<WebViewBinding>() {
    /**
     * Both extras fall back to an empty string when the intent lacks them.
     */
    val url by intent<String>(value = "")
    val title by intent<String>(value = "")

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(this.layoutInflater)
    }
    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        binding.icon.setOnClickListener {
            finish()
        }
        // Title and URL are first read from the intent here, in initView.
        binding.title.text = title
        binding.webView.loadUrl(url)
    }


}
