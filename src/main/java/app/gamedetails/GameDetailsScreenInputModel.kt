package app.gamedetails

import app.casino.gamemodel.GameDetailsAppBarState
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import java.text.NumberFormat

/**
 * Holds the details screen's input for one game: the app bar state, the raw load result (success
 * or failure), the launch type, money and image settings, and a guest flag that
 * GameDetailsLocalizer sets to true when there is no user.
 */
data class GameDetailsScreenInputModel(
    val appBarUiState: GameDetailsAppBarState,
    val gameResult: KmpResult<Game>,
    val launchGameType: LaunchGameType,
    val currency: String,
    val moneyFormat: NumberFormat,
    val imageBaseUrl: String,
    val imageFormat: String,
    val isGuest: Boolean,
)
