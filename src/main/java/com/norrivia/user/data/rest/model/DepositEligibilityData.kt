package com.norrivia.user.data.rest.model

/**
 * Response data of the user server: which deposit methods the user may use.
 */
class DepositEligibilityData(
    val bankTransferDepositEligible: Boolean = false,
    val cashDepositEligible: Boolean = false,
    val onlineDepositEligible: Boolean = false,
    /** The player's deposit limits with what is left of each; the deposit screen tracks the first with both amounts. */
    val limits: List<DepositLimit>? = null,
)
