// Stand-in for the Toaster library's toast strategy interface (com.hjq.toast IToastStrategy; not served),
// under the name the copy uses (w9.ToastConfig).
package w9

interface ToastConfig
