package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: which deposit methods the user may use.
 */
class DepositEligibilityData(
    val bankTransferDepositEligible: Boolean = false,
    val cashDepositEligible: Boolean = false,
    val onlineDepositEligible: Boolean = false,
)
