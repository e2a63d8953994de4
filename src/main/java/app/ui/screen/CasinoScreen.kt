/*
 * Supplies the casino screen's top bar and its content slot. The bar's one button opens the games
 * search as a dialog screen type through the navigator it is given. The content lambda has the
 * same (PaddingValues, Any?) shape as SlotsScaffold's content slot and picks what to draw from the
 * runtime type of the state.
 */
package app.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.casino.GamesGridUiState
import app.casino.cards.CardsUiState
import app.navigation.ScreenNavigator
import app.ui.compose.SharedUiHelpers
import app.ui.state.StateBlockUiState
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.casino.feature.R
import theme.LocalAppColors

/**
 * The casino screen's top bar: its search button opens the games search.
 */
@Composable
fun CasinoTopBar(navigator: ScreenNavigator?, state: Any?) {
    // A context that is not an Activity gives null here, and that null is still passed on to
    // navigate.
    val activity = LocalContext.current as? Activity
    // End arrangement on a full-width row puts the only button at the right edge.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // With a null navigator the click does nothing.
        IconButton(
            onClick = {
                navigator?.navigate(activity, CasinoDialogScreenType.SEARCH, SearchArgsData(), Modality.UNSPECIFIED)
            },
            modifier = Modifier.testTag("casino_search_button"),
        ) {
            // The icon has no content description and takes its tint from the theme.
            Icon(painterResource(R.drawable.ic_casino_search), null, tint = LocalAppColors.current.iconTint)
        }
    }
}

/**
 * The casino screen's content for each state it is in: cards, a games grid, a state block, or the
 * loading skeleton.
 */
object CasinoScreenContents {
    /**
     * Any other state, null included, shows the skeleton grid, and only that branch is drawn
     * without the scaffold's padding.
     */
    val content: @Composable (PaddingValues, Any?) -> Unit = { padding, state ->
        val modifier = Modifier.padding(padding)
        when (state) {
            is CardsUiState -> SharedUiHelpers.renderCardContainer(state, modifier)
            is GamesGridUiState -> SharedUiHelpers.renderLazyGrid(state, false, {}, modifier)
            is StateBlockUiState -> SharedUiHelpers.renderStateBlock(state, modifier)
            else -> SharedUiHelpers.renderSkeletonGrid()
        }
    }
}
