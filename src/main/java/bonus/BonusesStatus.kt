package bonus

/**
 * Bonus counts of the promotions pager: in-progress or new, and completed, expired or lost.
 */
data class BonusesStatus(val activeBonusesCount: Int, val completedExpiredBonusesCount: Int)
