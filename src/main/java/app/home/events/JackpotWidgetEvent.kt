package app.home.events

/** A jackpot widget's click (a game or a jackpot section) as the widgets send it up: HomeViewModel's JackpotWidgetAction. */
typealias JackpotWidgetEvent = JackpotWidgetAction
