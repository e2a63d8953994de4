package com.norrivia.user.data.bonus.v3.domain.model

import welcomeoffer.BonusUsage

/**
 * A welcome offer: the kind of bonus it gives, its title and description, and the ways its bonus
 * can be used.
 */
data class WelcomeOfferBonus(
    val bonusType: BonusType,
    val title: String,
    val description: String,
    val bonuses: List<BonusUsage>,
) {
    /** The product the welcome bonus is for. */
    enum class BonusType {
        SPORT,
        CASINO,
    }
}
