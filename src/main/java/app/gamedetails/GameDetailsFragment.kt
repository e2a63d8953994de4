package app.gamedetails

import android.graphics.Color
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.freetoplay.FreeToPlayLambda
import app.ui.bottomsheet.ViewBindingBottomSheetFragment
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
 * The game details sheet (CasinoDialogScreenType.GAME_DETAILS): the game's name, play and close; its view model takes
 * the screen's actions (FreeToPlayLambda 4) and reads the game from this fragment's "args_data".
 */
class GameDetailsFragment : ViewBindingBottomSheetFragment(CasinoBindingInflater) {

    override val viewModel by viewModel<GameDetailsViewModel> { parametersOf(this) }

    override fun onStart() {
        super.onStart()
        (binding?.root as FrameLayout?)?.setBackgroundColor(Color.TRANSPARENT)
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val onAction = FreeToPlayLambda(4, this)
        ThemeContent {
            Column(Modifier.padding(16.dp)) {
                val game = ((state.content as? GameDetailsState.Loaded)?.input?.gameResult as? KmpResult.Success)?.value
                val type = (state.content as? GameDetailsState.Loaded)?.input?.launchGameType
                if (game != null && type != null) {
                    Text(game.name, Modifier.testTag("game_details_title"), color = LocalAppColors.current.primaryText)
                    val license = game.groups.firstOrNull { it.type == InfoType.LICENSE }?.value
                    Text(
                        "▶",
                        Modifier.testTag("game_details_play_button").clickable {
                            onAction(LaunchGameAction(game.gameId, game.name, license, type))
                        },
                        color = LocalAppColors.current.primaryText,
                    )
                }
                Text("✕", Modifier.testTag("game_details_close_button").clickable { onAction(BackAction) })
            }
        }
        requestExpand()
    }

    override fun createViewModel() = viewModel
}
