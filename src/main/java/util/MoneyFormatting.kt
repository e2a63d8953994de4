package util

import app.featureflags3.UserFeatureAccountConfig

/**
 * The amount in the account's money format, followed by its currency, e.g. "50.000,00 PLN".
 */
fun Double.formatMoneyWithConfig(config: UserFeatureAccountConfig): String =
    config.moneyFormat.format(this) + " " + config.currency
