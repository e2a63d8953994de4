package components

import config2.AppConfig

/** The amount in the app's money format, followed by its currency, e.g. "1.234,50 BRL". */
fun Double.formatMoney(config: AppConfig): String = config.currencyFormat.format(this) + " " + config.currency
