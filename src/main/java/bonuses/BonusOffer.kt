package bonuses

import bonus.Bonus

/**
 * One of the player's bonuses as the active bonuses feed hands it on.
 */
data class BonusOffer(
    val bonus: Bonus,
)
