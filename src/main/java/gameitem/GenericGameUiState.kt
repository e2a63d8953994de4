package gameitem

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.GameItem
import game.TwoLayerImageUiState

/**
 * UI state for one generic (slot or table) game.
 */
data class GenericGameUiState(
    override val imageUiState: TwoLayerImageUiState,
    override val launchGameType: LaunchGameType,
    override val id: String,
    override val name: String,
    override val license: String?,
    override val shouldAutoLaunch: Boolean,
) : GameItem()
