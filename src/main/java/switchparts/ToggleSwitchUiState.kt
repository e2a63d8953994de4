package switchparts

/** A toggle switch's state (whether it is on). */
typealias ToggleSwitchUiState = Ud.l_2
