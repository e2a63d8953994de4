package app.ui.handlers

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Action

/** Clears the screen's loading once the work completes, as [ErrorResetConsumer] does when it fails. */
class ViewCompletion(
    private val target: NavigationHandler,
    private val kind: Int,
) : Action {
    override fun run() {
        target.setLoading(false)
    }
}
