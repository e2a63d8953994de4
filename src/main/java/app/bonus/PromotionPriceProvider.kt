package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import bonus.LoyaltyBonus

/**
 * Formats amount in the alt form; getPriceAmountText differs only by using formatAmountText.
 */
fun HistoryBonusesDetailsMapper.getPriceText(formatter: UserFeatureBonusConfig, model: LoyaltyBonus): CharSequence { 
    return BonusTextUtils.formatAmountAlt(textStyle, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getPriceAmountText(formatter: UserFeatureBonusConfig, model: LoyaltyBonus): CharSequence { 
    return BonusTextUtils.formatAmountText(textStyle, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the balance
fun HistoryBonusesDetailsMapper.getPriceTextBySign(formatter: UserFeatureBonusConfig, model: LoyaltyBonus): CharSequence { 
    // Tests and prints balance, not amount; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(model.balance)) BonusTextUtils.formatAmountText(textStyle,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(textStyle,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider)
}
