// Stand-in for spannable's ColorSpan (com.github.liangjingkanji:spannable, not served by the
// registry): text in one colour.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) : ForegroundColorSpan(color)
