package com.bumptech.glide.manager

import android.app.Activity

/** Glide's FrameWaiter (package-private in the library): told when an activity resumes, to wait for its first frame. */
interface FrameWaiter {
    fun onActivityResumed(activity: Activity?)
}
