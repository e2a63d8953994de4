/*
 * Wraps a jackpot widget's CasinoViewAction so it can travel as a SectionsState.
 */
package app.home.events

import app.ui.compose.SharedUiHelpers
import app.ui.compose.CasinoViewAction

data class JackpotWidgetAction(val action: CasinoViewAction): SectionsState
