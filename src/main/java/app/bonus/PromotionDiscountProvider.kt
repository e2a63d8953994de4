package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds

/**
 * Formats amount with formatAmountText; getDiscountText differs only by using formatAmountAlt.
 */
fun HistoryBonusesDetailsMapper.getDiscountAmountText(formatter: UserFeatureBonusConfig, model: BonusWithOdds): CharSequence { 
    return BonusTextUtils.formatAmountText(localizationManager, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getDiscountText(formatter: UserFeatureBonusConfig, model: BonusWithOdds): CharSequence { 
    return BonusTextUtils.formatAmountAlt(localizationManager, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the balance
fun HistoryBonusesDetailsMapper.getDiscountTextBySign(formatter: UserFeatureBonusConfig, model: BonusWithOdds): CharSequence { 
    // Tests and prints balance, not amount; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(model.balance)) BonusTextUtils.formatAmountText(localizationManager,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(localizationManager,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider)
}

/**
 * Builds one amount text of a BonusWithOdds history card when invoked. The primary constructor (index 2)
 * is the completed amount-won value; 3, 0 and 1 are the completed, expired and lost values of the
 * wagering row.
 */
class PromotionDiscountProvider(
    val config: UserFeatureBonusConfig,
    val model: BonusWithOdds,
    val mapper: HistoryBonusesDetailsMapper,
    val index: Int,
) : () -> CharSequence {

    constructor(model: BonusWithOdds, config: UserFeatureBonusConfig, mapper: HistoryBonusesDetailsMapper) :
        this(config, model, mapper, 2)

    override fun invoke(): CharSequence = when (index) {
        2 -> mapper.getDiscountTextBySign(config, model)
        0 -> mapper.getDiscountAmountText(config, model)
        else -> mapper.getDiscountText(config, model)
    }
}
