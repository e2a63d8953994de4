/*
 * State of one tab, enabled by default and with no badge unless one is set.
 */
package app.ui.tabs

import app.ui.badge.BadgeUiState

data class DsTabUiState(
    val label: String,
    val isSelected: Boolean,
    val isEnabled: Boolean = true,
    val badgeUiState: BadgeUiState? = null,
)
