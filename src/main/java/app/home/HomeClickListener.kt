package app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.zenvovia.now.DramaNowApp

/** Kind 1: the home list's error row retries loading the home sections. */
class HomeClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded) DramaNowApp.loadHomeData()
    }
}
