package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import bonus.LoyaltyBonus

/**
 * Formats amount in the alt form; getPriceAmountText differs only by using formatAmountText.
 */
fun HistoryBonusesDetailsMapper.getPriceText(formatter: UserFeatureBonusConfig, model: LoyaltyBonus): CharSequence { 
    return BonusTextUtils.formatAmountAlt(localizationManager, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getPriceAmountText(formatter: UserFeatureBonusConfig, model: LoyaltyBonus): CharSequence { 
    return BonusTextUtils.formatAmountText(localizationManager, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the balance
fun HistoryBonusesDetailsMapper.getPriceTextBySign(formatter: UserFeatureBonusConfig, model: LoyaltyBonus): CharSequence { 
    // Tests and prints balance, not amount; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(model.balance)) BonusTextUtils.formatAmountText(localizationManager,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(localizationManager,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider)
}

/**
 * Builds one amount text of a LoyaltyBonus history card when invoked. The primary constructor (index 2)
 * is the completed amount-won value; 3, 0 and 1 are the completed, expired and lost values of the
 * wagering row.
 */
class PromotionPriceProvider(
    val config: UserFeatureBonusConfig,
    val model: LoyaltyBonus,
    val mapper: HistoryBonusesDetailsMapper,
    val index: Int,
) : () -> CharSequence {

    constructor(model: LoyaltyBonus, config: UserFeatureBonusConfig, mapper: HistoryBonusesDetailsMapper) :
        this(config, model, mapper, 2)

    override fun invoke(): CharSequence = when (index) {
        2 -> mapper.getPriceTextBySign(config, model)
        0 -> mapper.getPriceAmountText(config, model)
        else -> mapper.getPriceText(config, model)
    }
}
