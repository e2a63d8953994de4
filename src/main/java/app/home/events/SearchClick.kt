package app.home.events

/**
 * The home search field was clicked.
 */
object SearchClick : SectionsState
