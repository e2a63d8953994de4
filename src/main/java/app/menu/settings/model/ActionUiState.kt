package app.menu.settings.model

import com.norrivia.core.navigation.ScreenType

/**
 * A settings row that opens a screen: its target, optional icon, title and description, whether
 * it is selected and whether it closes its section.
 */
data class ActionUiState(
    val type: ScreenType,
    val iconId: Int?,
    val text: CharSequence,
    val description: CharSequence? = null,
    val isSelected: Boolean = false,
    val isLast: Boolean = false,
)
