/*
 * Clears the NavigationHandler loading flag on each accepted Rx event and ignores the event value.
 */
package app.ui.handlers

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Consumer

class ErrorResetConsumer(
    private val target: NavigationHandler,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        // All three branches are identical, so kind does not change behaviour.
        when (kind) {
            0 -> {
                target.setLoading(false)
            }
            1 -> {
                target.setLoading(false)
            }
            else -> target.setLoading(false)
        }
    }
}
