package com.norrivia.user.data.model

/**
 * How a deposit or withdrawal ended.
 */
enum class MoneyTransferResultStatus {
    SUCCESS,
    FAILURE
}
