package app.contract

import app.navigation4.ActionData

/** The jackpot hub's back button was tapped. */
internal object BackClick : ActionData
