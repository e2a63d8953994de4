package app.ui.handlers

import app.navigation4.NavigationHandler
import jr.f_2

class ErrorResetConsumer(
    private val target: NavigationHandler,
    private val kind: Int,
) : f_2 {
    override fun accept(it: Any?) {
        // Every kind clears loading the same way, and the accepted value is ignored.
        when (kind) {
            0 -> {
                target.setLoading(loading = false)
            }
            1 -> {
                target.setLoading(loading = false)
            }
            else -> target.setLoading(loading = false)
        }
    }
}
