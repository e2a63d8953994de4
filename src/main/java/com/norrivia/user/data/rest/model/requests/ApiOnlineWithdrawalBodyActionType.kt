package com.norrivia.user.data.rest.model.requests

/**
 * Marks a withdrawal request as a particular flow.
 */
enum class ApiOnlineWithdrawalBodyActionType {
    QUICK_WITHDRAWAL
}
