package gamedetails.viewmodel

/** The view model's actions are the screen's ones. */
typealias GameDetailsAction = app.gamedetails.GameDetailsAction
