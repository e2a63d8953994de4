package com.norrivia.user.data.bonus.v3.domain.model

/**
 * Action button shown on an active promotion card.
 */
enum class ActivePromotionButtonType {
    BET_NOW,
    PLAY_NOW,
    DEPOSIT,
}
