package app.screen

/**
 * Shows a snackbar with the given SnackbarInfo: the event the base fragments show as a snackbar
 * ([app.navigation4.ShowErrorDialog]), under the name the welcome-bonus handler sends it by.
 */
typealias ShowSnackbarEvent = app.navigation4.ShowErrorDialog
