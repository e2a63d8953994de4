package app.dispatch

/** The jackpot details screen was closed. */
object CloseAction : JackpotDetailsAction()
