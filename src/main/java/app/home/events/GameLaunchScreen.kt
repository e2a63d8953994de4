/*
 * Hosts the home screen in a Compose fragment. It renders the app bar and jackpot list from the
 * view model's UI state and forwards user actions to the view model. It also turns scroll requests
 * into list scrolling and navigation events into modal deep links.
 */
package app.home.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.mappers.BaseComposeFragment
import app.ui.theme.AppTheme
import com.norrivia.core.navigation.model.Modality
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GameLaunchScreen : BaseComposeFragment(GameLaunchScreenInflater) {

    override val viewModel: HomeViewModel by viewModel()
    /**
     * Returns the lazily resolved Koin instance, so the base class and Content share one view
     * model.
     */
    override fun createViewModel(): HomeViewModel = viewModel

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsState()
        // Remembered across recompositions, so showJackpot scrolls the same list that
        // JackpotDetailsContent shows.
        val jackpotState = rememberLazyListState()

        showJackpot(jackpotState)

        AppTheme {
            Column {
                HomeAppBar(uiState.appBar, viewModel::onAction)
                JackpotDetailsContent(jackpotState, uiState, viewModel::onAction)
            }
        }
    }

    /**
     * Compose state, so setting it from scrollToTop restarts the effect keyed on it.
     */
    var isOpen by mutableStateOf(false)

    @Composable
    fun showJackpot(state: LazyListState) {
        // scrolls the list back to the top once a request was made
        LaunchedEffect(isOpen) {
            if (isOpen) {
                state.animateScrollToItem(0)
                // Resetting lets a later scrollToTop change the key again and scroll once more;
                // while false the effect does nothing.
                isOpen = false
            }
        }
    }

    override fun scrollToTop() {
        isOpen = true
    }

    override fun onEvent(event: GameLaunchScreenEvent) {
        // Base handling always runs first; only NavigationEvent gets extra handling here, and it
        // opens its screen as a modal.
        super.onEvent(event)
        when (event) {
            is NavigationEvent -> {
                openDeepLink(
                    event.screen,
                    event.argsData,
                    Modality.MODAL,
                )
            }
        }
    }
}
