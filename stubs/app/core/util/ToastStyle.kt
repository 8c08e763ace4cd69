// Stand-in for the Toaster library's toast style interface (com.hjq.toast IToastStyle; not served),
// under the name the copy uses (app.core.util.ToastStyle).
package app.core.util

interface ToastStyle
