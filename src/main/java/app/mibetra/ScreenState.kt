/*
 * Holds one immutable snapshot of the promo screen, made of header, description and four feature
 * sub-states, which the fragment renders as a whole.
 */
package app.mibetra

import app.navigation4.UiState
import mibetra.MibeTraDescriptionUiState
import mibetra.MibeTraFeatureUiState
import mibetra.MibeTraHeaderUiState

data class ScreenState(
	val headerUiState: MibeTraHeaderUiState,
	val descriptionUiState: MibeTraDescriptionUiState,
	val features1UiState: MibeTraFeatureUiState,
	val features2UiState: MibeTraFeatureUiState,
	val features3UiState: MibeTraFeatureUiState,
	val features4UiState: MibeTraFeatureUiState,
) : UiState
