package peltetro.models

import android.text.Spannable
import rgmenumodel.PelteTroMenuItemState

/** The responsible-gambling menu: its title, the description with its website and phone links, and its rows. */
data class PelteTroUiState(
    val title: CharSequence?,
    val label: Spannable?,
    val menuItems: List<PelteTroMenuItemState>,
)
