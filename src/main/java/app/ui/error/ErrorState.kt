package app.ui.error

/**
 * A screen's error state, as the error modifier's screen slot draws it.
 */
interface ErrorState
