/*
 * Sets a fixed divider size and color on the decoration builder it receives as its single
 * argument.
 */
package app.ui.decor

import com.drake.brv.DefaultDecoration as DividerBuilder

class DividerStyleLambda(private val dividerSize:Int,private val dividerColor:Int) : Function1<DividerBuilder, Unit> {
    override fun invoke(builder: DividerBuilder) {
        builder.setDivider(dividerSize, false)
        builder.color = dividerColor
    }


}
