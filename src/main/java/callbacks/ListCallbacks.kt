package callbacks

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.SignItemBinding
import com.drake.brv.BindingAdapter
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.SignBean

/** List hooks of the check-in strip: the day row binder and the style of the signed-day count. */
object ListCallbacks {
    /** Binds a SignBean row: coins, "Day n", and the icon of its state (day 7 shows the gift). */
    val signItemBind: BindingAdapter.BindingViewHolder.() -> Unit = {
        val bean = getModel<SignBean>()
        val binding = getBinding<SignItemBinding>()
        binding.coins.text = "+${bean.rewardCount}"
        binding.days.text = q.getString(R.string.day, bean.day.toString())
        binding.divider.visibility = if (layoutPosition == 0) View.GONE else View.VISIBLE
        binding.status.setImageResource(
            when {
                bean.state == SignBean.SIGNED -> R.drawable.img_signed
                bean.state == SignBean.NEED_SIGN -> R.drawable.img_sign_today
                bean.day == 7 -> R.drawable.img_sign_gift
                else -> R.drawable.img_sign
            }
        )
    }

    /** The signed-day digits in the highlight colour. */
    val signDaySpan: (MatchResult) -> Any? = {
        ForegroundColorSpan(ContextCompat.getColor(DramaNowApp.instance, R.color.text_highlight))
    }
}
