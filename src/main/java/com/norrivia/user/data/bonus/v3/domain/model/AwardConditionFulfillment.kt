package com.norrivia.user.data.bonus.v3.domain.model

/**
 * Progress of one condition a player must meet for a promotion's award: what triggers it, over
 * which period, how far it got ([achieved] of [target]) and the amounts counted so far.
 */
data class AwardConditionFulfillment(
    val triggerType: TriggerType,
    val timePeriodType: TimePeriodType,
    val achieved: Double,
    val target: Double,
    val completed: Boolean,
    val isInactive: Boolean,
    val balanceAmount: Double?,
    val wagerAmount: Double?,
    val depositFactorAmount: Double?,
) {

    enum class TriggerType {
        DEPOSIT,
        WAGER,
        WIN,
        LOSS,
        EVENT,
        TRANSFER,
        MARKETING_POINTS,
        NEW_PAYMENT_METHOD,
        CHANGE_OF_VIP_LEVEL,
    }

    enum class TimePeriodType {
        ONCE,
        DAY,
        WEEK,
        HALF_MONTH,
        MONTH,
    }
}
