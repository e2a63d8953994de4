package app.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.mappers.BaseComposeFragment
import provider.ThemeProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PrisatiaHubFragment : BaseComposeFragment(PrisatiaHubBindingInflater) {
    override fun createViewModel() = viewModel

    /**
     * Koin resolves this view model lazily on first access.
     */
    override val viewModel: PrisatiaHubViewModel by viewModel()

    @Composable
    override fun Content() {
        // state.value is read inside Content, so PrisatiaHubScreen is given the current uiState
        // each time it composes.
        val state = viewModel.uiState.collectAsState()
        ThemeProvider.ThemeContent {
            PrisatiaHubScreen(
                viewModel = viewModel,
                uiState = state.value,
            )
        }
    }
}
