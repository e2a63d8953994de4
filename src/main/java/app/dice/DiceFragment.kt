/*
 * Compose fragment that collects DiceViewModel's state with lifecycle awareness and draws
 * DiceScreen inside the theme, redrawing on each new state.
 */
package app.dice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect.BaseInteractorViewModel
import app.mappers.BaseComposeFragment
import app.notifications.ViewModelSupplier
import app.userinbox.InboxStateResolver
import kotlin.LazyThreadSafetyMode
import app.notifications.FragmentProvider
import provider.ThemeProvider.ThemeContent

class DiceFragment : BaseComposeFragment(DiceBindingInflater) {
	/**
	 * Built on first access with no locking, so it must be touched from one thread only;
	 * createViewModel hands the base class this same instance.
	 */
	override val viewModel: DiceViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelSupplier(this, FragmentProvider(this, 1), InboxStateResolver(this, 6), 28))

	@Composable
	override fun Content() {
		val uiState by viewModel.state.collectAsStateWithLifecycle()
		ThemeContent { DiceScreen(uiState) }
	}

	override fun createViewModel(): BaseInteractorViewModel<*> {
		return viewModel
	}
}
