package app.promo.social

import app.navigation4.ActionData

/** The empty screen's button: open the social screen in the sports app, or its download page. */
object OpenSportAppAction : ActionData
