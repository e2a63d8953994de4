package app.bonus

import app.bonus.text.BonusTextUtils
import app.featureflags3.UserFeatureBonusConfig

/**
 * Always formats 0.0, so the label never depends on any bonus value.
 */
fun HistoryBonusesDetailsMapper.getLabelText(formatter: UserFeatureBonusConfig): CharSequence { 
    return BonusTextUtils.formatAmountAlt(textStyle, formatter.moneyFormat.format(0.0), formatter.currency, resProvider)
}
