/*
 * Holds a timed jackpot pot in the heating phase, and its toString prints the label "Heating"
 * instead of the data class name.
 */
package jackpot.model

import androidx.camera.core.c_2

data class HeatingPot(
	override val timeStatus: String?,
	override val timeStatusLabel: String,
	override val potAmount: c_2,
	override val name: String
) : TimedPot() {

	override fun toString(): String =
		"Heating(timeStatus=$timeStatus, timeStatusLabel=$timeStatusLabel, potAmount=$potAmount, name=$name)"
}
