/*
 * Sets the NavigationHandler loading flag to true on each accepted Rx event and never reads the
 * event value.
 */
package app.ui.handlers

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Consumer

class StartConsumer(
    private val target: NavigationHandler,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        // Kinds 0, 1 and every other value take the same path.
        when (kind) {
            0 -> {
                target.setLoading(true)
            }
            1 -> {
                target.setLoading(true)
            }
            else -> target.setLoading(true)
        }
    }
}
