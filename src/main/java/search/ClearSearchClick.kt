package search

/**
 * Sent when the query's clear button is clicked; the query is emptied.
 */
internal object ClearSearchClick : SearchAction
