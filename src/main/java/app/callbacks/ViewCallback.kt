package app.callbacks

import deposit.DepositView
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a stream's value to a screen: kind 13 binds the deposit screen's section state (the
 * more-info titles and links of its limits fetch).
 */
class ViewCallback(
    @JvmField val kind: Int,
    @JvmField val view: Any?,
) : Consumer<Any> {
    override fun accept(value: Any) {
        (view as DepositView).restoreState(value)
    }
}
