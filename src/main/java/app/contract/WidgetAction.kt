/*
 * Wraps a casino view click as an action for the hub view model.
 */
package app.contract

import app.navigation4.ActionData
import app.ui.compose.CasinoViewAction

internal data class WidgetAction(val action: CasinoViewAction) : ActionData
