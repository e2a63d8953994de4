package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.casino.ixvazo.IxvaZoErrorUiState
import app.snackbar.SnackbarActionHandler
import app.ui.components.GameTile
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.ds.component.contentloader.DsContentLoaderSize
import games.GameLaunchEvent
import prisatia.JackpotWidgetUiState
import theme.LocalAppColors

/** The design system's shared composables as the hand-built composable lambdas call them. */
object UiHelpers {

    /**
     * The design system's content loader: a spinning indicator as wide as the loader [size], drawn in [color]
     * (a packed Compose colour, as ContentLoaderComposable hands it on).
     */
    @JvmStatic
    @Composable
    fun ContentLoaderIndicator(modifier: Modifier? = null, size: DsContentLoaderSize, color: Long) {
        val diameter = when (size) {
            DsContentLoaderSize.EXTRA_SMALL -> 16.dp
            DsContentLoaderSize.SMALL -> 24.dp
            DsContentLoaderSize.MEDIUM -> 32.dp
            DsContentLoaderSize.LARGE -> 48.dp
        }
        CircularProgressIndicator(modifier = (modifier ?: Modifier).size(diameter), color = Color(color.toULong()))
    }

    /** The snackbar host of [state] ([app.snackbar.compose.SnackbarHost]), laid out in [modifier]. */
    @JvmStatic
    @Composable
    fun SnackbarHost(state: SnackbarActionHandler, modifier: Modifier? = null) {
        Box(modifier ?: Modifier) {
            app.snackbar.compose.SnackbarHost(state)
        }
    }

    /** A gaming offer screen's error: its (localized) title over its description, centred, as the offer screens show it. */
    @JvmStatic
    @Composable
    fun ErrorContent(error: IxvaZoErrorUiState, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error.title, color = LocalAppColors.current.textPrimary)
            Text(error.description, color = LocalAppColors.current.textSecondary)
        }
    }

    /**
     * A jackpot widget of a jackpot section's row ([sectionId], [sectionTitle]), on the jackpot hub and the home:
     * its title and provider and its total (a tap hands [onCta] the jackpot's id, title and prizes tab) over its
     * games (a tapped game goes to [onClick] as its launch, with the section and the game's 1-based column).
     */
    @Composable
    internal fun JackpotSection(
        sectionId: String,
        sectionTitle: String,
        item: JackpotWidgetUiState,
        onClick: (Any?) -> Unit,
        onCta: (Any?, Any?, Any?) -> Any,
        modifier: Modifier,
    ) {
        val openJackpot = { onCta(item.sectionId, item.sectionTitle, JackpotDetailsScreenTabType.PRIZES); Unit }
        Column(modifier.testTag("jackpot_widget")) {
            Column(Modifier.fillMaxWidth().clickable(onClick = openJackpot)) {
                Text(item.sectionTitle, color = LocalAppColors.current.textPrimary)
                Text(item.infoUiState.providerName, color = LocalAppColors.current.textSecondary)
            }
            app.core.UiHelpers.JackpotTotal(item.totalJackpotAmountUiState, openJackpot, Modifier.fillMaxWidth(), currentComposer, 0, 0)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(item.gamesUiState.games) { column, game ->
                    Box(Modifier.width(120.dp)) {
                        GameTile(game) {
                            val analytics = CasinoAnalyticsData(gameName = game.name, gameColumn = column + 1, sectionId = sectionId, sectionName = sectionTitle)
                            onClick(GameLaunchEvent(game.id, game.name, game.launchGameType, game.license, game.shouldAutoLaunch, analytics))
                        }
                    }
                }
            }
        }
    }
}
