package androidx.recyclerview.widget

import android.app.Activity
import keyboard.SearchKeyboardHelper

/** The search list's scroll listener: once the user drags the list, the soft keyboard is hidden. */
class HideKeyboardOnDragListener(private val activity: Activity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) SearchKeyboardHelper.hideKeyboard(activity)
    }
}
