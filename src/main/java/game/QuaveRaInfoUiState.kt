/*
 * Pairs an info label with an icon resource id; two instances are equal when both match.
 */
package game

public class QuaveRaInfoUiState(public val infoLabel: String, public val iconRes: Int) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is QuaveRaInfoUiState -> false
            infoLabel != other.infoLabel -> false
            iconRes != other.iconRes -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // For label "A" (hash 65) and icon 7 the hash is 31*65+7 = 2022.
        var result = infoLabel.hashCode()
        result = 31 * result + iconRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuaveRaInfoUiState(infoLabel=$infoLabel, iconRes=$iconRes)"
    }
}
