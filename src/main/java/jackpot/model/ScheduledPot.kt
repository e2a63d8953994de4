/*
 * Holds a timed jackpot pot in the scheduled phase, and its toString prints the label "Scheduled"
 * instead of the data class name.
 */
package jackpot.model

import androidx.camera.core.c_2

data class ScheduledPot(
	override val timeStatus: String?,
	override val timeStatusLabel: String,
	override val potAmount: c_2,
	override val name: String
) : TimedPot() {

	override fun toString(): String =
		"Scheduled(timeStatus=$timeStatus, timeStatusLabel=$timeStatusLabel, potAmount=$potAmount, name=$name)"
}
