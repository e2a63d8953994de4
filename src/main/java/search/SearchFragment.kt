/*
 * Shows search in a bottom sheet: Koin builds a SearchViewModel with the fragment as its
 * parameter, Content renders SearchScreen from its uiState, and every screen action goes back to
 * handleAction.
 */
package search

import android.graphics.Color
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.effect.BaseInteractorViewModel
import app.ui.bottomsheet.ViewBindingBottomSheetFragment
import provider.ThemeProvider.ThemeContent
import com.norrivia.casino.feature.databinding.FragmentCasinoBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

internal class SearchFragment : ViewBindingBottomSheetFragment(
    FragmentCasinoBinding::inflate
) {

    /**
     * NONE skips locking, so read this only from the main thread; its definition throws when
     * the fragment has no arguments.
     */
    override val viewModel: SearchViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(parameters = { parametersOf(this) })
    }

    /**
     * Makes the root transparent on every start; the cast throws if the root is not a FrameLayout,
     * and a null binding skips the call.
     */
    override fun onStart() {
        super.onStart()
        (binding?.root as FrameLayout?)?.setBackgroundColor(Color.TRANSPARENT)
    }

    @Composable
    override fun Content() {
        // Each new uiState value recomposes Content.
        val state by viewModel.uiState.collectAsState()

        ThemeContent {
            SearchScreen(state = state, onAction = viewModel::handleAction)
        }
        // Runs on every composition of Content, not just the first one.
        requestExpand()
    }

    /**
     * Gives the base class the same lazily built instance that Content reads.
     */
    override fun createViewModel(): BaseInteractorViewModel<*> = viewModel
}
