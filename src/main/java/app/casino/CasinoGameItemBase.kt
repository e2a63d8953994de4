package app.casino

import app.casino.gamemodel.VolatilityUiState
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.TwoLayerImageUiState

/**
 * A casino game as a list or details screen shows it: its id and name, image, licence, tags, volatility, minimum
 * stake (label, currency, amount), how it launches and the tile's aspect ratio.
 */
abstract class CasinoGameItemBase {
    abstract val id: String
    abstract val name: String
    abstract val imageUiState: TwoLayerImageUiState
    abstract val license: String?
    abstract val gameTags: List<String>
    abstract val volatility: VolatilityUiState?
    abstract val minStakeLabel: String
    abstract val minStakeCurrency: String
    abstract val minStake: String?
    abstract val launchGameType: LaunchGameType
    abstract val itemAspectRatio: Double
}
