package search

/**
 * Sent when the search sheet's close button is clicked; the sheet closes.
 */
internal object CloseClick : SearchAction
