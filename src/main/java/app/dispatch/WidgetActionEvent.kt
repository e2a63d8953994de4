package app.dispatch

import app.ui.compose.SharedUiHelpers

data class WidgetActionEvent(val action: SharedUiHelpers) : JackpotDetailsAction() {
    /**
     * Printed as WidgetAction(...), delegating to the action's own toString.
     */
    override fun toString(): String = "WidgetAction(action=$action)"
}
