package gamedetails.viewmodel

import androidx.fragment.app.DialogFragment

/** The game details dialog (CasinoDialogScreenType.GAME_DETAILS); CasinoNavigator hands it GameDetailsArgsData through withArgs. Built by the navigators; no file shows its views, so it has none. */
class ScanProvider : DialogFragment()
