/*
 * Shows a bottom sheet whose Compose content follows the view model's state flow. A Failed state
 * draws its error, and a Loaded state with a successful game result and details draws those
 * details and a play control. The close control always shows. Every tap goes through one action
 * callback to the view model.
 */
package app.gamedetails

import android.graphics.Color
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.freetoplay.FreeToPlayLambda
import app.ui.bottomsheet.ViewBindingBottomSheetFragment
import app.ui4.UiHelpers
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.InfoType
import gamedetails.viewmodel.BackAction
import gamedetails.viewmodel.GameDetailsState
import gamedetails.viewmodel.GameDetailsViewModel
import gamedetails.viewmodel.LaunchGameAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import provider.ThemeProvider.ThemeContent
import showall.CasinoBindingInflater
import theme.LocalAppColors

/**
 * The game details sheet (CasinoDialogScreenType.GAME_DETAILS): the loaded game's details (g_2.i: tags, title, a live
 * table's stats and info, min stake, volatility) on the sheet's surface, with play and close; its view model takes
 * the screen's actions (FreeToPlayLambda 4) and reads the game from this fragment's "args_data". A game that did not
 * load shows the offer error (UiHelpers.ErrorContent), as the other offer screens do.
 */
class GameDetailsFragment : ViewBindingBottomSheetFragment(CasinoBindingInflater) {

    /**
     * parametersOf(this) hands this fragment to the view model's Koin definition, and the view
     * model is created lazily on first access.
     */
    override val viewModel by viewModel<GameDetailsViewModel> { parametersOf(this) }

    /**
     * Clears the root frame's background after the base setup, so only the Compose surface colour
     * shows; a null binding skips this.
     */
    override fun onStart() {
        super.onStart()
        (binding?.root as FrameLayout?)?.setBackgroundColor(Color.TRANSPARENT)
    }

    @Composable
    override fun Content() {
        // Recomposes on each new state, and collection pauses while the lifecycle is below
        // STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val onAction = FreeToPlayLambda(4, this)
        ThemeContent {
            Column(Modifier.fillMaxWidth().background(LocalAppColors.current.surfaceColor).padding(vertical = 16.dp)) {
                val loaded = state.content as? GameDetailsState.Loaded
                // game stays null unless the content is Loaded and its gameResult is
                // KmpResult.Success; a Loaded state with a failed result shows only the close
                // control.
                val game = (loaded?.input?.gameResult as? KmpResult.Success)?.value
                val details = loaded?.details
                (state.content as? GameDetailsState.Failed)?.let { UiHelpers.ErrorContent(it.error) }
                if (game != null && details != null) {
                    g_2.i(details)
                    // The value of the first LICENSE group, or null when there is none; it goes
                    // into LaunchGameAction unchanged.
                    val license = game.groups.firstOrNull { it.type == InfoType.LICENSE }?.value
                    Text(
                        "▶",
                        Modifier.testTag("game_details_play_button").clickable {
                            onAction(LaunchGameAction(game.gameId, game.name, license, details.launchGameType))
                        }.padding(16.dp),
                        color = LocalAppColors.current.primaryText,
                    )
                }
                // Drawn in every state, including loading and failed, so the sheet can always be
                // dismissed.
                Text(
                    "✕",
                    Modifier.testTag("game_details_close_button").clickable { onAction(BackAction) }.padding(horizontal = 16.dp),
                    color = LocalAppColors.current.primaryText,
                )
            }
        }
        // Runs on every composition of Content, so the sheet asks to expand whatever the state.
        requestExpand()
    }

    /**
     * Returns the same lazily created instance as viewModel.
     */
    override fun createViewModel() = viewModel
}
