/*
 * Screen that shows a title and loads a URL in a WebView, both read from intent extras that
 * default to empty strings.
 */
package com.zenvovia.now.page.me

import com.zenvovia.now.databinding.ActivityWebviewBinding
import com.zenvovia.now.page.base.BaseActivity
import handlers.intent

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    val url by intent<String>(value = "")
    val title by intent<String>(value = "")

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(this.layoutInflater)
    }
    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = title
        // The URL is loaded once in initView, and no WebView settings are changed here.
        binding.webView.loadUrl(url)
    }


}
