package app.dispatch

/** More jackpots were asked for on the jackpot details screen. */
object LoadPrisatiaAction : JackpotDetailsAction()
