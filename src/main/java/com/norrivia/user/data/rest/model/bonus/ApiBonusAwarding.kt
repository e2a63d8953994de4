package com.norrivia.user.data.rest.model.bonus

/**
 * How the user server says a bonus is awarded: the kinds of trigger and the periods a trigger is counted over
 * (app.bonus5.BonusEnumMappings switches on them; their domain twins are AwardConditionFulfillment's).
 */
class ApiBonusAwarding {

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
