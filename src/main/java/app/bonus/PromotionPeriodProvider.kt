package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig
import bonus.ActiveBonus

/**
 * Formats amount with formatAmountText; getPeriodText differs only by using formatAmountAlt.
 */
fun HistoryBonusesDetailsMapper.getPeriodAmountText(formatter: UserFeatureBonusConfig, model: ActiveBonus): CharSequence { 
    return BonusTextUtils.formatAmountText(localizationManager, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getPeriodText(formatter: UserFeatureBonusConfig, model: ActiveBonus): CharSequence { 
    return BonusTextUtils.formatAmountAlt(localizationManager, formatter.moneyFormat.format(model.amount), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the balance
fun HistoryBonusesDetailsMapper.getPeriodTextBySign(formatter: UserFeatureBonusConfig, model: ActiveBonus): CharSequence { 
    // Tests and prints balance, not amount; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(model.balance)) BonusTextUtils.formatAmountText(localizationManager,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(localizationManager,
        formatter.moneyFormat.format(model.balance), formatter.currency, resProvider)
}

/**
 * Builds one amount text of a ActiveBonus history card when invoked. The primary constructor (index 2)
 * is the completed amount-won value; 3, 0 and 1 are the completed, expired and lost values of the
 * wagering row.
 */
class PromotionPeriodProvider(
    val config: UserFeatureBonusConfig,
    val model: ActiveBonus,
    val mapper: HistoryBonusesDetailsMapper,
    val index: Int,
) : () -> CharSequence {

    constructor(model: ActiveBonus, config: UserFeatureBonusConfig, mapper: HistoryBonusesDetailsMapper) :
        this(config, model, mapper, 2)

    override fun invoke(): CharSequence = when (index) {
        2 -> mapper.getPeriodTextBySign(config, model)
        0 -> mapper.getPeriodAmountText(config, model)
        else -> mapper.getPeriodText(config, model)
    }
}
