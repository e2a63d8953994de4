package com.norrivia.user.data.model

/**
 * Response data of the user server: through which channels the player may withdraw now, and the
 * bonuses a withdrawal would let expire.
 */
class WithdrawalEligibilityData(
    val cashWithdrawalEligible: Boolean = false,
    val bankWithdrawalEligible: Boolean = false,
    val onlineWithdrawalEligible: Boolean = false,
    val bonusesToExpire: List<BonusToExpire>? = null,
) {
    /** Eligible through at least one channel. */
    val isEligible: Boolean
        get() = cashWithdrawalEligible || bankWithdrawalEligible || onlineWithdrawalEligible

    val hasBonusesToExpire: Boolean
        get() = !bonusesToExpire.isNullOrEmpty()

    class BonusToExpire(val bonusName: String?)
}
