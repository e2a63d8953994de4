package com.norrivia.user.data.model

/**
 * The withdrawal form data a user chose to remember, stored as JSON under the account key
 * "keyWithdrawalPscDetails"; dateOfBirth is in epoch milliseconds.
 */
data class BrileVioData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val dateOfBirth: Long?,
)
