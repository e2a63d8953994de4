package bonus.history.ui

/**
 * Actions the bonus history screen sends to its view model.
 */
sealed class HistoryBonusesAction
