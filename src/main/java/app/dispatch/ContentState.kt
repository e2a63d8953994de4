package app.dispatch

/**
 * The jackpot details content: loading (with the tab to open), the loaded tabs, or an error.
 */
sealed class ContentState
