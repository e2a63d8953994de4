/*
 * Hosts the referral screen inside the theme. A Koin view model, built with this fragment as its
 * parameter, supplies UI state, code input and the action handler to the Compose screen. Screen
 * events return through onEvent, where clipboard copies use the fragment's context.
 */
package io

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import clipboard.ClipboardUtils
import app.mappers.BaseComposeFragment
import app.navigation4.ScreenEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import provider.ThemeProvider

class ReferFriendFragment : BaseComposeFragment(
    bindingInflater = ReferFriendBindingInflater,
) {
    // The view model's definition reads this fragment's args, so the fragment is its parameter.
    override val viewModel: ReferFriendViewModel by viewModel { parametersOf(this) }

    override fun createViewModel(): ReferFriendViewModel = viewModel

    @Composable
    override fun Content() {
        ThemeProvider.ThemeContent {
            // collectAsState recomposes the screen each time uiState emits.
            val state = viewModel.uiState.collectAsState()
            ReferFriendScreen(state = state.value, codeInput = viewModel.codeInput, onAction = viewModel::onAction)
        }
    }

    override fun onEvent(event: ScreenEvent) {
        super.onEvent(event)
        // Only CopyToClipboard is handled here; any other event throws after the base class has
        // seen it.
        when (event) {
            is CopyToClipboard -> {
                val context = requireContext()
                ClipboardUtils.copyToClipboard(context, event.value)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
