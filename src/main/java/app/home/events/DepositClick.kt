package app.home.events

/**
 * The home app bar's deposit button was clicked.
 */
object DepositClick : SectionsState
