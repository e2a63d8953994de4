package progress

import app.navigation4.NavigationHandler
import app.snackbar3.SnackbarInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed save (kind 2): the screen's progress is hidden and the error's message shown (none when the error
 * has no message). [view] is the screen, a [NavigationHandler].
 */
class ErrorMessageConsumer(
    private val view: Any,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        val screen = view as NavigationHandler
        screen.setLoading(false)
        screen.showError(SnackbarInfo(message = (value as Throwable).message))
    }
}
