package com.norrivia.user.feature.bonus.v3.active.adapter.model

import core.list.ViewType

/**
 * Row kinds of the active bonuses list, card parts first, then margin spacers.
 */
enum class ActiveBonusesViewType : ViewType {
    HEADING,
    HEADER,
    PROMOTION_NAME,
    BONUS_OVERVIEW,
    PROGRESS,
    DESCRIPTION,
    DETAILS_BREAKDOWN,
    SINGLE_LINE_RESTRICTIONS,
    RESTRICTION,
    BONUS_ADDITIONAL_INFO,
    BONUS_ADDITIONAL_INFO_DESCRIPTION,
    FOOTER,
    SPACE_6_WITH_MARGIN,
    SPACE_12_WITH_MARGIN,
    SPACE_16_WITH_MARGIN,
    SPACE_26_WITH_MARGIN,
}
