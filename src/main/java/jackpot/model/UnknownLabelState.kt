/*
 * A c_2 value that carries only a raw label string, printed as "Unknown".
 */
package jackpot.model

import androidx.camera.core.c_2

data class UnknownLabelState(
	val label: String
) : c_2() {

	override fun toString(): String = "Unknown(label=$label)"
}
