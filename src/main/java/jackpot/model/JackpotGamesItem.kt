package jackpot.model

import androidx.camera.core.c_2

/**
 * A jackpot pot: its amount state and its name.
 */
sealed class JackpotGamesItem {
	abstract val potAmount: c_2
	abstract val name: String
}

/**
 * A pot that drops on a schedule, with its time status and label.
 */
sealed class TimedPot : JackpotGamesItem() {
	abstract val timeStatus: String?
	abstract val timeStatusLabel: String?
}
