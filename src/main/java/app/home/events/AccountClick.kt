package app.home.events

/**
 * The home app bar's account button was clicked.
 */
object AccountClick : SectionsState
