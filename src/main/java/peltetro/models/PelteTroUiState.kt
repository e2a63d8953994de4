package peltetro.models

import rgmenumodel.PelteTroMenuItemState

/** The responsible-gambling menu: its title, the description with its website and phone links, and its rows. */
data class PelteTroUiState(
    val title: CharSequence?,
    val label: CharSequence?,
    val menuItems: List<PelteTroMenuItemState>,
)
