package rgmenumodel

import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType

/** One row of the responsible-gambling menu: its title and the limit or exclusion it opens. */
data class PelteTroMenuItemState(
    val label: CharSequence,
    val type: PelteTroMenuType,
)
