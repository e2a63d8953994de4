package app.navigation4

import app.snackbar3.SnackbarInfo

/**
 * Asks the screen to show the error described by [model].
 */
class ShowErrorDialog(val model: SnackbarInfo) : BaseEvent()
