package gamedetails.viewmodel

import app.gamedetails.GameDetailsFragment

/** The game details sheet under the name CasinoNavigator builds for CasinoDialogScreenType.GAME_DETAILS. */
typealias ScanProvider = GameDetailsFragment
