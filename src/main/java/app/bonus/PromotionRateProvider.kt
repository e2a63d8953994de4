package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig

/**
 * Formats the raw rate with moneyFormat and currency, the same way as amounts.
 */
fun HistoryBonusesDetailsMapper.getRateText(formatter: UserFeatureBonusConfig, rate: Double): CharSequence { 
    return BonusTextUtils.formatAmountAlt(textStyle, formatter.moneyFormat.format(rate), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getRateAmountText(formatter: UserFeatureBonusConfig, rate: Double): CharSequence { 
    return BonusTextUtils.formatAmountText(textStyle, formatter.moneyFormat.format(rate), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the rate
fun HistoryBonusesDetailsMapper.getRateTextBySign(formatter: UserFeatureBonusConfig, rate: Double): CharSequence { 
    // The same rate is both tested and printed; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(rate)) BonusTextUtils.formatAmountText(textStyle,
        formatter.moneyFormat.format(rate), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(textStyle,
        formatter.moneyFormat.format(rate), formatter.currency, resProvider)
}
