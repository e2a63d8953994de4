package gamedetails.viewmodel

import app.gamedetails.GameDetailsFragment

/** The screen that hosts the game details view model and hands it its args: the game details fragment. */
typealias GameDetailsViewModelHost = GameDetailsFragment
