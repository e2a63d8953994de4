package app.contract

import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composable
import app.mappers.BaseComposeFragment
import provider.ThemeProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PrisatiaHubFragment : BaseComposeFragment(PrisatiaHubBindingInflater) {
    /**
     * Koin resolves this view model lazily on first access.
     */
    override val viewModel: PrisatiaHubViewModel by viewModel()

    @Composable
    override fun Content() {
        // state.value is read inside Content, so PrisatiaHubScreen is given the current uiState
        // each time it composes.
        val state = a_2.i(viewModel.uiState)
        ThemeProvider.ThemeContent {
            PrisatiaHubScreen(
                viewModel = viewModel,
                uiState = state.value,
            )
        }
    }
}
