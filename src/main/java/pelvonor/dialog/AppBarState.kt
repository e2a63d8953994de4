package pelvonor.dialog

import appbar.AppBarUiModel

/**
 * The app bar's header as shown.
 */
data class AppBarState(val uiModel: AppBarUiModel)
