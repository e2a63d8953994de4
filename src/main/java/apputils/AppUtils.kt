package apputils

import activitydialog.ActivityDialogUiHandler

/** App-wide hooks set up by the dialog dependencies. */
object AppUtils {

    /** Gives the handler that shows activity dialogs; set by the latest UserDialogDependencies. */
    @JvmStatic
    var dialogUiHandlerProvider: (() -> ActivityDialogUiHandler)? = null
}
