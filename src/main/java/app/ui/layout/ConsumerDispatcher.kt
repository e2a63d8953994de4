/*
 * Adapts an RxJava Consumer so that each accepted item is routed, by an integer kind fixed at
 * construction, to one settable callback, either as a navigation screen paired with arguments or
 * as the item itself after a type cast.
 */
package app.ui.layout

import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import java.io.File

class ConsumerDispatcher(
    private val kind: Int,
    var callback: ((Any) -> Unit)?
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    /**
     * Kind 0 takes the else branch, and callback must be assigned before accept because every
     * branch uses it with !!.
     */
    constructor() : this(0, null)

    override fun accept(o: Any) {
        when (kind) {
            1 -> {
                val data = o as MoneyTransferResultDialogArgsData
                val type = UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG
                this.callback!!.invoke(type to data)
            }
            2 -> {
                o as Boolean
                this.callback!!.invoke(UserScreenType.RESPONSIBLE_GAMBLING_POLAND to null)
            }
            3 -> { o as Throwable; this.callback!!.invoke(o) }
            4 -> { o as File; this.callback!!.invoke(o) }
            5 -> { this.callback!!.invoke(o!!) }
            6 -> { o as Throwable; this.callback!!.invoke(o) }
            else -> { o as Throwable; this.callback!!.invoke(o) }
        }
    }
}
