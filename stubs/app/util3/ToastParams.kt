// Stand-in for the Toaster library's toast request (com.hjq.toast ToastParams; not served), under the name
// the copy uses: the text, duration (-1 until chosen), strategy, interceptor and style of one toast.
package app.util3

class ToastParams {
    var text: CharSequence? = null
    var duration = -1
    var strategy: Any? = null
    var interceptor: Any? = null
    var style: Any? = null
}
