package com.norrivia.core.list

import core.list.ViewType

/**
 * View types every list adapter shares: dividers and fixed-height spacers (SPACE_n is n dp).
 */
enum class CommonAdapterItemType : ViewType {
    DIVIDER,
    DIVIDER_NO_SPACING,
    DIVIDER_ON_BACKGROUND,
    SPACE_2,
    SPACE_4,
    SPACE_6,
    SPACE_7,
    SPACE_8,
    SPACE_9,
    SPACE_10,
    SPACE_12,
    SPACE_14,
    SPACE_16,
    SPACE_18,
    SPACE_20,
    SPACE_22,
    SPACE_24,
    SPACE_26,
    SPACE_28,
    SPACE_30,
    SPACE_60,
}
