package app.ui.effects

/** The search grid's end effect is the lobby grid's. */
typealias GridEndEffect = GridEndReachedEffect
