package razerdp.basepopup

/**
 * BasePopup's BasePopupHelper (package-private in the library) as its callers read it: the popup it
 * serves (b), its flags (i) and the popup gravity (d()).
 */
class BasePopupHelperReader(private val helper: Any) {
    val b: BasePopupWindow get() = (helper as BasePopupHelper).mPopupWindow
    val i: Int get() = (helper as BasePopupHelper).flag
    fun d(): Int = (helper as BasePopupHelper).getPopupGravity()
}
