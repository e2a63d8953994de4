package app.bonus

import app.bonus.text.BonusTextUtils
import app.featureflags3.UserFeatureBonusConfig

/**
 * Always formats 0.0, so the label never depends on any bonus value.
 */
fun HistoryBonusesDetailsMapper.getLabelText(formatter: UserFeatureBonusConfig): CharSequence { 
    return BonusTextUtils.formatAmountAlt(localizationManager, formatter.moneyFormat.format(0.0), formatter.currency, resProvider)
}

/**
 * The zero amount shown as the value of an expired or lost bonus's amount-won row; every index
 * gives the same text.
 */
class PromotionLabelProvider(
    val config: UserFeatureBonusConfig,
    val mapper: HistoryBonusesDetailsMapper,
    val index: Int,
) : () -> CharSequence {

    override fun invoke(): CharSequence = mapper.getLabelText(config)
}
