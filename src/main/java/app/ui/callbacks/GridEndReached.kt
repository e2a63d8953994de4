package app.ui.callbacks

/**
 * Sent by a games grid when its last item is shown, asking for the next page.
 */
data object GridEndReached
