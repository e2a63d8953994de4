package history

/**
 * A history screen's state, handed to the screen to restore.
 */
class HistoryState
