/*
 * Shows the show-all screen with Compose. The view model, built with this fragment's argsData,
 * supplies uiState, and the screen sends user actions back through onAction.
 */
package showall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.mappers.BaseComposeFragment

import com.norrivia.casino.feature.databinding.FragmentCasinoBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import provider.ThemeProvider.ThemeContent

class CasinoFragment : BaseComposeFragment(CasinoBindingInflater) {

    /**
     * Koin creates the view model lazily on first access and passes argsData to it as an injected
     * parameter.
     */
    override val viewModel by viewModel<ShowAllViewModel> { parametersOf(argsData) }

    @Composable
    override fun Content() {
        // Collection follows the lifecycle, so state updates pause while the fragment is below the
        // started state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ThemeContent {
            ShowAllScreen(
                uiState = uiState,
                onAction = viewModel::onAction,
            )
        }
    }

    override fun createViewModel() = viewModel
}
