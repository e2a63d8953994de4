package app.ui.handlers

import app.navigation4.NavigationHandler
import jr.f_2

class StartConsumer(
    private val target: NavigationHandler,
    private val kind: Int,
) : f_2 {
    override fun accept(it: Any?) {
        // Every kind sets loading to true, and the accepted value is ignored.
        when (kind) {
            0 -> {
                target.setLoading(loading = true)
            }
            1 -> {
                target.setLoading(loading = true)
            }
            else -> target.setLoading(loading = true)
        }
    }
}
