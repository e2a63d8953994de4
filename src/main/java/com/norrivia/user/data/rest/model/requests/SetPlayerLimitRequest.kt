package com.norrivia.user.data.rest.model.requests

import com.norrivia.user.data.rest.model.LimitTimeType
import com.norrivia.user.data.rest.model.LimitType

/**
 * Body of setPlayerLimits: one limit of a type, amount and period.
 */
data class SetPlayerLimitRequest(val limit: SingleLimitRequest) {

    data class SingleLimitRequest(val type: LimitType, val amount: String, val period: LimitTimeType)
}
