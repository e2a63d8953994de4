/*
 * Clears the NavigationHandler loading flag on each accepted Rx event and ignores its value; every
 * kind behaves alike.
 */
package app.ui.handlers

import app.navigation4.NavigationHandler

class ResetConsumer(
    private val target: NavigationHandler,
    private val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                target.setLoading(false)
            }
            else -> target.setLoading(false)
        }
    }
}
