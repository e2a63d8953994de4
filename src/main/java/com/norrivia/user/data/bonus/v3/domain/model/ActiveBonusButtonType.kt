package com.norrivia.user.data.bonus.v3.domain.model

/**
 * Action button shown on an active bonus card.
 */
enum class ActiveBonusButtonType {
    BET_NOW,
    PLAY_NOW,
}
