package jackpot.model

import androidx.camera.core.c_2

/**
 * Simple pot type, just showing pot value and name.
 */
data class NormalProgressivePot(
	override val potAmount: c_2,
	override val name: String
) : JackpotGamesItem() {

	/**
	 * Replaces the generated toString so it prints "NormalProgressive" instead of the full class
	 * name.
	 */
	override fun toString(): String = "NormalProgressive(potAmount=$potAmount, name=$name)"
}
