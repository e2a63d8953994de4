/*
 * Each constant is a core.list.ViewType naming one row kind a promotion is drawn with: heading,
 * header, reward, progress, restrictions and footer, plus two spacers.
 */
package com.norrivia.user.feature.promotion.active.adapter.model

import core.list.ViewType

/**
 * Row kinds of the active promotions list.
 */
enum class ActivePromotionsViewType : ViewType {
    PROMOTION_HEADING,
    PROMOTION_HEADER,
    PROMOTION_REWARD,
    PROMOTION_PROGRESS,
    PROMOTION_MULTI_CONDITION_PROGRESS,
    PROMOTION_SINGLE_LINE_RESTRICTIONS,
    PROMOTION_RESTRICTION,
    PROMOTION_FOOTER,
    SPACE_8_WITH_MARGIN,
    SPACE_16_WITH_MARGIN,
}
