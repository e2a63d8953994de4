package app.home.events

import app.ui.compose.SharedUiHelpers

/**
 * Equality and hashCode come from the wrapped action alone.
 */
data class JackpotWidgetAction(val action: SharedUiHelpers): SectionsState
