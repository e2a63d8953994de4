package app.bonus

import app.bonus.text.BonusTextUtils
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureBonusConfig

/**
 * Formats the raw rate with moneyFormat and currency, the same way as amounts.
 */
fun HistoryBonusesDetailsMapper.getRateText(formatter: UserFeatureBonusConfig, rate: Double): CharSequence { 
    return BonusTextUtils.formatAmountAlt(localizationManager, formatter.moneyFormat.format(rate), formatter.currency, resProvider)
}

fun HistoryBonusesDetailsMapper.getRateAmountText(formatter: UserFeatureBonusConfig, rate: Double): CharSequence { 
    return BonusTextUtils.formatAmountText(localizationManager, formatter.moneyFormat.format(rate), formatter.currency, resProvider)
}

// Picks the text form by the sign check of the rate
fun HistoryBonusesDetailsMapper.getRateTextBySign(formatter: UserFeatureBonusConfig, rate: Double): CharSequence { 
    // The same rate is both tested and printed; when isPositive is false, the alt form is used.
    return if (CompactNumberFormatter.isPositive(rate)) BonusTextUtils.formatAmountText(localizationManager,
        formatter.moneyFormat.format(rate), formatter.currency, resProvider) else BonusTextUtils.formatAmountAlt(localizationManager,
        formatter.moneyFormat.format(rate), formatter.currency, resProvider)
}

/**
 * Builds one amount text of a history card row when invoked. BonusDetailsSupplier passes indices
 * 0 to 2 for the wagering row, mapBonusDetails the primary constructor (3), 4 and 5 for the
 * amount-won row; each triple is completed, expired, lost.
 */
class PromotionRateProvider(
    val config: UserFeatureBonusConfig,
    val rate: Double,
    val mapper: HistoryBonusesDetailsMapper,
    val index: Int,
) : () -> CharSequence {

    constructor(rate: Double, config: UserFeatureBonusConfig, mapper: HistoryBonusesDetailsMapper) :
        this(config, rate, mapper, 3)

    override fun invoke(): CharSequence = when (index) {
        0, 3 -> mapper.getRateTextBySign(config, rate)
        1, 4 -> mapper.getRateAmountText(config, rate)
        else -> mapper.getRateText(config, rate)
    }
}
