/*
 * Hosts the launch game screen. Koin builds LaunchGameViewModel with this fragment as its
 * parameter. Content collects the view model's appBarFlow as Compose state and draws
 * LaunchGameScreen inside ThemeContent, and user actions go back to the view model through
 * onAction.
 */
package app.launch.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.norrivia.casino.feature.databinding.FragmentLaunchGameBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.mappers.BaseComposeFragment
import provider.ThemeProvider.ThemeContent
import app.effect.BaseInteractorViewModel

class LaunchGameFragment : BaseComposeFragment(LaunchGameBindingInflater) {
    /**
     * The fragment reaches the view model definition (KoinDefinitions 8) through Koin parameters; it reads the launch arguments from it.
     */
    override val viewModel: LaunchGameViewModel by viewModel { parametersOf(this) }

    /**
     * Kept in a field so that every recomposition passes the same lambda instance to the screen.
     */
    private val actionListener: (AbstractGameSource) -> Unit = { viewModel.onAction(it) }

    @Composable
    override fun Content() {
        val uiState by viewModel.appBarFlow.collectAsState()

        ThemeContent {
            LaunchGameScreen(
                uiState = uiState,
                actionListener = actionListener,
            )
        }
    }

    /**
     * Hands the base class the same Koin instance.
     */
    override fun createViewModel(): BaseInteractorViewModel<*> = viewModel
}
