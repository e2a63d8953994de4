package baseview

import app.navigation4.NavigationHandler
import app.snackbar3.SnackbarInfo

/**
 * A presenter's view that shows snackbars (BaseBindingFragment.showSnackbar shows them through the
 * handler's error display).
 */
interface BaseView : NavigationHandler {
    fun showSnackbar(snackbarInfo: SnackbarInfo)
}
