/*
 * Builds a BalanceUiState from an optional balance and the account config, formatting the amount
 * with the config's money format and taking the currency from the config.
 */
package balance

import app.featureflags3.UserFeatureAccountConfig
import localization3.TextFormatter

class BalanceUiStateMapper(
    private val localizationManager: TextFormatter,
) {
    fun map(
        balance: Double?,
        config: UserFeatureAccountConfig,
    ): BalanceUiState =
        BalanceUiState(
            balanceLabel = localizationManager.formatSpannable("label_account_balance"),
            balanceValue = balance?.let { config.moneyFormat.format(it) } ?: "-",
            balanceCurrency = config.currency,
        )
}
