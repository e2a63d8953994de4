package app.home.events

/**
 * The home app bar's login button was clicked.
 */
object LoginClick : SectionsState
