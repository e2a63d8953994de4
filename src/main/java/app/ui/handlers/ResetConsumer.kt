package app.ui.handlers

import app.navigation4.NavigationHandler
import jr.f_2

class ResetConsumer(
    private val target: NavigationHandler,
    private val kind: Int,
) : f_2<Any?> {
    override fun accept(it: Any?) {
        // Loading is cleared whatever the kind or accepted value.
        when (kind) {
            0 -> {
                target.setLoading(false)
            }
            else -> target.setLoading(false)
        }
    }
}
