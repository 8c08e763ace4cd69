package app.util2

import android.content.Context
import settings.TypedHandler

/** VideoPauseView.Companion (a TypedHandler) dismisses the pause view through its class's dismissPauseView. */
internal fun TypedHandler.dismissPauseView(context: Context) = TypedHandler.dismissPauseView(context)
