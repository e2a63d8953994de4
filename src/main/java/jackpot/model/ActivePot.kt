/*
 * Holds a timed jackpot pot in the active phase, and its toString prints the label "Active"
 * instead of the data class name.
 */
package jackpot.model

import androidx.camera.core.c_2

data class ActivePot(
	override val timeStatus: String?,
	override val timeStatusLabel: String,
	override val potAmount: c_2,
	override val name: String
) : TimedPot() {

	override fun toString(): String =
		"Active(timeStatus=$timeStatus, timeStatusLabel=$timeStatusLabel, potAmount=$potAmount, name=$name)"
}
