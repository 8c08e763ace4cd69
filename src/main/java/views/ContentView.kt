package views

import android.app.Activity
import android.view.ViewGroup

/** The activity's content frame (android.R.id.content), where overlays are added. */
fun getContentView(activity: Activity): ViewGroup? = activity.findViewById(android.R.id.content)
