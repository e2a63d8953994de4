package app.dispatch

/** The jackpot details tab at [tabIndex] was selected. */
data class TabSelectAction(val tabIndex: Int) : JackpotDetailsAction()
