/*
 * A casino game list item with hand-written value semantics: equals compares every constructor
 * field plus the fixed aspect ratio, and hashCode folds the same fields in the same order, so
 * equal items hash alike. Nullable fields count as equal when both are null and add 0 to the hash.
 */
package app.casino.gamemodel

import app.casino.CasinoGameItemBase
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.TwoLayerImageUiState

class CasinoGameItem(
    override val id: String,
    override val name: String,
    override val imageUiState: TwoLayerImageUiState,
    override val license: String?,
    override val gameTags: List<String>,
    override val volatility: VolatilityUiState?,
    override val minStakeLabel: String,
    override val minStakeCurrency: String,
    override val minStake: String?,
    override val launchGameType: LaunchGameType,
) : CasinoGameItemBase() {
    /**
     * Same constant on every instance, so the aspect-ratio check in equals never tells two
     * CasinoGameItem objects apart.
     */
    override val itemAspectRatio: Double = 1.33

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CasinoGameItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUiState != other.imageUiState) return false
        if (license != other.license) return false
        if (gameTags != other.gameTags) return false
        if (volatility != other.volatility) return false
        if (minStakeLabel != other.minStakeLabel) return false
        if (minStakeCurrency != other.minStakeCurrency) return false
        if (minStake != other.minStake) return false
        // Double.compareTo is used rather than != so NaN counts as equal to itself and -0.0
        // differs from 0.0, matching how Double.hashCode treats them.
        if (itemAspectRatio.compareTo(other.itemAspectRatio) != 0) return false
        if (launchGameType != other.launchGameType) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and multiplies by 31 before adding each next field, e.g. two fields give
        // 31*id.hashCode() + name.hashCode(); changing the order changes every hash.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUiState.hashCode()
        result = 31 * result + (license?.hashCode() ?: 0)
        result = 31 * result + gameTags.hashCode()
        result = 31 * result + (volatility?.hashCode() ?: 0)
        result = 31 * result + minStakeLabel.hashCode()
        result = 31 * result + minStakeCurrency.hashCode()
        result = 31 * result + (minStake?.hashCode() ?: 0)
        result = 31 * result + itemAspectRatio.hashCode()
        result = 31 * result + launchGameType.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is prefixed with Generic and lists the fields in the same order as equals.
        return "Generic(id=$id, name=$name, imageUiState=$imageUiState, license=$license, gameTags=$gameTags" +
            ", volatility=$volatility, minStakeLabel=$minStakeLabel, minStakeCurrency=$minStakeCurrency" +
            ", minStake=$minStake, itemAspectRatio=$itemAspectRatio, launchGameType=$launchGameType)"
    }
}
