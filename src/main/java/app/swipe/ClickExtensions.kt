package app.swipe

import android.view.View

/** Sets a click listener that drops clicks within 500 ms of the last accepted one. */
fun View.debounceClick(block: (View) -> Any?) = setOnClickListener(DebouncedClickListener(block))

fun setDebouncedClick(view: View, block: (View) -> Any?) = view.debounceClick(block)
