/*
 * Hosts the Lotto browser screen as a Compose fragment whose binding comes from
 * LottoBrowserBindingInflater. It gets its view model from Koin, collects the view model's UI
 * state and draws a scaffold with the app bar on top and the browser content below, giving that
 * content the two page bridges the fragment owns.
 */
package browser

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mappers.BaseComposeFragment
import provider.ThemeProvider
import com.norrivia.lotto.feature.databinding.FragmentLottoBrowserBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LottoBrowserFragment : BaseComposeFragment(
    bindingInflater = LottoBrowserBindingInflater
) {

    override val viewModel: LottoBrowserViewModel by viewModel()

    override fun createViewModel() = viewModel

    /**
     * Created once per fragment instance, so every recomposition passes the same bridge objects to
     * the content.
     */
    private val bridge = BrowserPageClient()

    /** Receives the page's postMessage events (BrowserPageClient forwards them to "Android"). */
    private val postMessageBridge = PostMessageBridge(this)

    @Composable
    override fun Content() {
        // Collection follows the lifecycle, so updates stop while the view is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ThemeProvider.ThemeContent {
            Screen(uiState = uiState)
        }
    }

    @Composable
    private fun Screen(uiState: LottoBrowserUiState) {
        Scaffold(
            topBar = {
                LottoBrowserAppBar(uiState = uiState.appBar)
            }
        ) { pv ->
            LottoBrowserContent(
                uiState = uiState,
                padding = pv,
                bridge = bridge,
                postMessageBridge = postMessageBridge,
            )
        }
    }
}
