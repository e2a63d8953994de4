/*
 * Shows a fixed divider or blank spacing row in a list. Callers either pass a layout resource
 * straight to the primary constructor or pass a CommonAdapterItemType, which the secondary
 * constructor maps to one of the divider or space layouts before delegating. Because bind does
 * nothing, the row's look comes entirely from the inflated layout.
 */
package feature.promotion.active

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.norrivia.core.list.CommonAdapterItemType
import app.R
import core.list.BaseViewHolder

/**
 * The layout is passed unchanged to BaseViewHolder, together with the parent.
 */
internal class SpaceItemViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BaseViewHolder(parent, layout) {

    /**
     * The when is an argument expression with no else, so it must cover every type, and a new
     * CommonAdapterItemType entry will not compile until it is mapped here. For example, SPACE_12
     * selects item_space_12_tablet.
     */
    constructor(parent: ViewGroup, type: CommonAdapterItemType) : this(
        parent = parent,
        layout = when (type) {
            CommonAdapterItemType.DIVIDER_NO_SPACING -> R.layout.item_divider_no_spacing
            CommonAdapterItemType.DIVIDER -> R.layout.item_divider
            CommonAdapterItemType.DIVIDER_ON_BACKGROUND -> R.layout.item_divider_on_background
            CommonAdapterItemType.SPACE_2 -> R.layout.item_space_2_tablet
            CommonAdapterItemType.SPACE_4 -> R.layout.item_space_4_tablet
            CommonAdapterItemType.SPACE_6 -> R.layout.item_space_6_tablet
            CommonAdapterItemType.SPACE_7 -> R.layout.item_space_7_tablet
            CommonAdapterItemType.SPACE_8 -> R.layout.item_space_8_tablet
            CommonAdapterItemType.SPACE_9 -> R.layout.item_space_9_tablet
            CommonAdapterItemType.SPACE_10 -> R.layout.item_space_10_tablet
            CommonAdapterItemType.SPACE_12 -> R.layout.item_space_12_tablet
            CommonAdapterItemType.SPACE_14 -> R.layout.item_space_14_tablet
            CommonAdapterItemType.SPACE_16 -> R.layout.item_space_16_tablet
            CommonAdapterItemType.SPACE_18 -> R.layout.item_space_18_tablet
            CommonAdapterItemType.SPACE_20 -> R.layout.item_space_20_tablet
            CommonAdapterItemType.SPACE_22 -> R.layout.item_space_22_tablet
            CommonAdapterItemType.SPACE_24 -> R.layout.item_space_24_tablet
            CommonAdapterItemType.SPACE_26 -> R.layout.item_space_26_tablet
            CommonAdapterItemType.SPACE_28 -> R.layout.item_space_28_tablet
            CommonAdapterItemType.SPACE_30 -> R.layout.item_space_30_tablet
            CommonAdapterItemType.SPACE_60 -> R.layout.item_space_60_tablet
        }
    )

    // Static layout, nothing to bind.
    override fun bind(uiState: Any?) = Unit
}
