package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds

/**
 * Formats amount with formatAmountText; getDiscountText differs only by using formatAmountAlt.
 */
fun HistoryBonusesDetailsMapper.getDiscountAmountText(formatter: UserFeatureBonusConfig, model: BonusWithOdds): CharSequence { 
    return BonusTextUtils.formatAmountText(textStyle, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getDiscountText(formatter: UserFeatureBonusConfig, model: BonusWithOdds): CharSequence { 
    return BonusTextUtils.formatAmountAlt(textStyle, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the balance
fun HistoryBonusesDetailsMapper.getDiscountTextBySign(formatter: UserFeatureBonusConfig, model: BonusWithOdds): CharSequence { 
    // Tests and prints balance, not amount; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(model.balance)) BonusTextUtils.formatAmountText(textStyle,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(textStyle,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider)
}
