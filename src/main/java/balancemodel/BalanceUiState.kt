package balancemodel

import java.text.NumberFormat

/**
 * The balance section as MultiplexedHandler kind 20 maps it: the wallet switch, the balance items,
 * whether the session is active, and the currency, its format and symbol, and the bonus-balance
 * switch.
 */
data class BalanceUiState(
    val isWalletEnabled: Boolean,
    val items: List<*>,
    val isSessionActive: Boolean,
    val currencyCode: String,
    val numberFormat: NumberFormat,
    val currencySymbol: String,
    val isBonusBalanceEnabled: Boolean,
)
