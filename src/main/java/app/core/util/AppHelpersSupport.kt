package app.core.util

import android.app.Activity
import app.navigation.NavigationHelper
import razerdp.basepopup.BasePopupWindow

/** The activity a popup belongs to (BasePopupWindow's field f). */
val BasePopupWindow.f: Activity? get() = context

/** The value of hex digit [c] (0-9, a-f, A-F); any other char throws, as okio's decodeHex does. */
fun NavigationHelper.hexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}
