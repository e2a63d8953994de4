/*
 * Action forwarding one casino view action, printed as WidgetAction(action=...).
 */
package app.dispatch

import app.ui.compose.CasinoViewAction

data class WidgetActionEvent(val action: CasinoViewAction) : JackpotDetailsAction() {
    override fun toString(): String = "WidgetAction(action=$action)"
}
