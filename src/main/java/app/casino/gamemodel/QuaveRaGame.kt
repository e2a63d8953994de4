/*
 * A casino game item that carries the same card fields as CasinoGameItem plus optional details
 * info and live history. Its equals and hashCode are written by hand over all of these, including
 * the constant aspect ratio, in one shared order. Both nullable extras count as equal when null on
 * both sides and add 0 to the hash.
 */
package app.casino.gamemodel

import app.casino.CasinoGameItemBase
import app.livegame.LiveGameHistoryUiState
import app.belsator.QuaveRaGameDetailsInfo
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.TwoLayerImageUiState

class QuaveRaGame(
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
    val info: QuaveRaGameDetailsInfo?,
    val history: LiveGameHistoryUiState?,
) : CasinoGameItemBase() {
    /**
     * Fixed at 1.33 for every instance, so it never makes two QuaveRaGame objects unequal.
     */
    override val itemAspectRatio: Double = 1.33

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check matches only QuaveRaGame.
        if (other !is QuaveRaGame) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUiState != other.imageUiState) return false
        if (license != other.license) return false
        if (gameTags != other.gameTags) return false
        if (volatility != other.volatility) return false
        if (minStakeLabel != other.minStakeLabel) return false
        if (minStakeCurrency != other.minStakeCurrency) return false
        if (minStake != other.minStake) return false
        if (itemAspectRatio.compareTo(other.itemAspectRatio) != 0) return false
        if (launchGameType != other.launchGameType) return false
        // info and history are compared with their own equals, so two separately built games with
        // the same data count as equal only if those types compare by value.
        if (info != other.info) return false
        if (history != other.history) return false

        return true
    }

    override fun hashCode(): Int {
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
        // The two extras are folded in last, each after a multiply by 31; a null history adds 0,
        // so the result is then just 31 times the running value.
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (history?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Includes info and history, whose own toString output decides how much detail appears
        // here.
        return "QuaveRa(id=$id, name=$name, imageUiState=$imageUiState, license=$license, gameTags=$gameTags" +
            ", volatility=$volatility, minStakeLabel=$minStakeLabel, minStakeCurrency=$minStakeCurrency" +
            ", minStake=$minStake, itemAspectRatio=$itemAspectRatio, launchGameType=$launchGameType" +
            ", info=$info, history=$history)"
    }
}
