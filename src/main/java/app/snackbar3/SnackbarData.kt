package app.snackbar3

/**
 * The snackbar's content under the name the refer-a-friend screen uses: the same message, duration
 * and action as [SnackbarInfo] (deposit's MultiActionHolder names it so too).
 */
typealias SnackbarData = SnackbarInfo
