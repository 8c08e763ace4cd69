package com.zenvovia.now.ad

import ads.AdCountdownTimer
import ads.AdItem
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.page.handlers.LambdaDispatcher
import com.drake.brv.utils.setup
import com.zenvovia.now.R
import databinding.FullscreenNativeAdBinding
import kotlin.jvm.internal.Ref

/**
 * The full-screen list of native ads: every 3 s a ready native ad of [placement] is appended and
 * scrolled to (AdCountdownTimer load mode); a countdown (finish mode) ends in the close button.
 * Extras: "placement", "isTextCountdown", "duration" (ms).
 */
class FullScreenNativeAd : AppCompatActivity() {
    lateinit var binding: FullscreenNativeAdBinding
    val adItems = ArrayList<AdItem>()
    var placement = "full_native"
    val scenesId get() = placement
    val extraParams = HashMap<String, Any>()
    val handler = Handler(Looper.getMainLooper())
    var isTextCountdown = true
    var countdownTimer: AdCountdownTimer? = null
    var loadTimer: AdCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullscreenNativeAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        placement = intent.getStringExtra("placement") ?: placement
        isTextCountdown = intent.getBooleanExtra("isTextCountdown", true)
        binding.recyclerAdView.setup {
            addType<AdItem>(R.layout.layout_fullscreen_ad_item)
            // LambdaDispatcher kind 7 binds an item: the scene, its position, then show2.
            onBind { LambdaDispatcher(this@FullScreenNativeAd, 7).onBind(this) }
        }.models = adItems
        binding.ivClose.setOnClickListener { finish() }
        loadTimer = AdCountdownTimer(this).also { it.start() }
        val duration = Ref.LongRef().apply { element = intent.getLongExtra("duration", 5_000L) }
        countdownTimer = AdCountdownTimer(duration, this).also { it.start() }
    }

    override fun onDestroy() {
        loadTimer?.cancel()
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
