package appbar

import pelvonor.dialog.AppBarState

/**
 * A new app bar state, kept apart from the screen's content so each can update on its own.
 */
data class AppBarResult(val state: AppBarState)
