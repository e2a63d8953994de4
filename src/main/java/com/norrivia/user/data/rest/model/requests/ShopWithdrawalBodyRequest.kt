package com.norrivia.user.data.rest.model.requests

/**
 * Body of shopWithdrawal.
 */
data class ShopWithdrawalBodyRequest(val amount: Double, val accountNumber: String?, val type: String?)
