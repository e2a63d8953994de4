package com.norrivia.user.data.model

/**
 * One account of the player's balance (cash or bonus money) as the user server sends it.
 */
data class BalanceAccount(
    val accountId: Long?,
    val type: BalanceAccountType?,
    val amount: Double?,
    val currency: String?,
    val name: String?,
    val bonusId: Long?,
    val status: String?,
    val expirationDate: String?,
) {
    companion object {
        /** The same account holding [amount]. */
        @JvmStatic
        fun withAmount(account: BalanceAccount, amount: Double?): BalanceAccount = account.copy(amount = amount)
    }
}
