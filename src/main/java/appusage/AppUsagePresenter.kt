package appusage

import app.snackbar3.SnackbarStateHolder
import localization3.TextFormatter

/**
 * Warns about the time spent in the app: on each tick (DispatchAdapter kind 15) the localized
 * "label_app_usage_warning" goes to [snackbarManager] as a snackbar.
 */
class AppUsagePresenter(
    val snackbarManager: SnackbarStateHolder,
    val localizer: TextFormatter,
)
