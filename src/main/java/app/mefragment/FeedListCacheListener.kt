/*
 * Receives a feed list load result for UploadDataActivity. A failure posts an error task to the
 * activity's container. A success appends the list as JSON to "<cacheName>.json" in the app files
 * directory and posts the result to the UI. When the list has entries, it then starts an upload
 * coroutine bound to the activity's lifecycle, whose finally callback clears the loading state.
 */
package app.mefragment

import androidx.activity.d_2
import androidx.appcompat.app.FeedErrorTask
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.page.me.UploadDataActivity
import com.google.gson.Gson
import app.coroutine2.CoroutineSupport
import utils.AppUtils
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class FeedListCacheListener(private val activity: UploadDataActivity, private val cacheName: String?) : PSSDK.FeedListResultListener {

    override fun onFail(errorInfo: PSSDK.ErrorInfo?) {
        activity.binding.container.post(FeedErrorTask(22, errorInfo, activity))
    }

    @Throws(IOException::class)
    override fun onSuccess(result: PSSDK.FeedListLoadResult?) {
        val instance = DramaNowApp.instance
        val path = AppUtils.getApp().filesDir
        val fileName = "$cacheName.json"
        val configFile = File(path, fileName)
        val randomAccessFile = RandomAccessFile(configFile, "rwd")
        // Seeking to the current length appends, so each success adds another JSON array after
        // earlier ones; "rwd" mode creates the file if it is absent.
        randomAccessFile.seek(configFile.length())
        val strBuilder = Gson()
        // A null result throws here, before anything is written or posted.
        val meta_data: String = strBuilder.toJson(result!!.dataList)
        val fullDataBytes = meta_data.toByteArray(Charsets.UTF_8)
        randomAccessFile.write(fullDataBytes)
        randomAccessFile.close()
        println("请求成功_size=" + result.dataList?.size)
        activity.binding.container.post(d_2(result, 21))
        if (result.dataList == null || result.dataList.isEmpty()) {
            activity.binding.container.post(d_2(activity, 22))
            return
        }
        if (result.dataList.isEmpty()) {
            activity.binding.container.post(d_2(activity, 22))
            return
        }
        CoroutineSupport.bindToLifecycle(activity, UploadFeedListCoroutine(result)).onFinally = UploadFinallyCallback(activity)
    }
}
