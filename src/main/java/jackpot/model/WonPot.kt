/*
 * Holds a timed pot in the won phase: timeStatus is always null and timeStatusLabel may be null,
 * and it adds an animation resource and label that toString prints after "Won".
 */
package jackpot.model

import androidx.camera.core.c_2

data class WonPot(
	override val timeStatusLabel: String?,
	override val potAmount: c_2,
	override val name: String,
	val animationRaw: Int,
	val animationLabel: String
) : TimedPot() {
	
	override val timeStatus = null

	override fun toString(): String =
		"Won(timeStatus=$timeStatus, timeStatusLabel=$timeStatusLabel, potAmount=$potAmount, name=$name, " +
			"animationRaw=$animationRaw, animationLabel=$animationLabel)"
}
