package search

/**
 * Sent when the result list is scrolled to its end; the next page of games loads.
 */
internal object LoadMoreAction : SearchAction
