package com.norrivia.user.data.remotemessages.domain.model

/**
 * The kind of bonus a message's bonus data is about, from its config and domain.
 */
enum class RemoteMessageBonusType {
    SPORT_WAGERING,
    CASINO_WAGERING,
    FREE_BET,
    CASINO,
    FREE_SPINS,
    PROMO_REWARD,
    UNKNOWN,
}
