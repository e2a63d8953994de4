package com.norrivia.user.feature.bonus.v3.history.adapter.model

import core.list.ViewType

/**
 * Row kinds of the bonus history list.
 */
enum class HistoryBonusesViewType : ViewType {
    TITLE,
    PROMOTION_NAME,
    STATE_HEADER,
    STATE_LABEL,
    HISTORY_DETAILS,
    HISTORY_TERMS_AND_CONDITIONS,
    STATE_FOOTER,
    EXPIRED_PROMOTION_FOOTER,
}
