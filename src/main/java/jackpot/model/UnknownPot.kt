/*
 * Narrows potAmount to UnknownLabelState and prints with the same "Unknown" prefix.
 */
package jackpot.model

data class UnknownPot(
	override val potAmount: UnknownLabelState,
	override val name: String
) : JackpotGamesItem() {

	override fun toString(): String = "Unknown(potAmount=$potAmount, name=$name)"
}
