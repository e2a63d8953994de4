/*
 * Wraps a WelmeRixFragmentUiState as a UiState, which is the type the fragment renders.
 */
package app.welmerix

import app.navigation4.UiState
import app.brivomex.WelmeRixFragmentUiState

internal class WelmeRixUiStateHolder(
    val uiState: WelmeRixFragmentUiState
) : UiState
