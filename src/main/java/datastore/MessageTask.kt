package datastore

import toast.ToastUtils

/** Shows [message] as a toast when run (AppHelpers.onError posts it to the main thread; kind 6 is the toast). */
class MessageTask(private val message: String, kind: Int) : Runnable {
    override fun run() = ToastUtils.show(message)
}
