package app.navigation4

/**
 * Shows a snackbar with the given content: the event the base fragments show as a snackbar
 * ([ShowErrorDialog], which carries the same SnackbarInfo), under the name the refer-a-friend
 * screen sends it by.
 */
typealias ShowSnackbar = ShowErrorDialog
