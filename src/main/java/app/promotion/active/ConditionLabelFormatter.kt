package app.promotion.active

import app.bonus.card.LocalizationLabelMapper
import app.featureflags3.UserFeatureBonusConfig
import base.list.BaseUiMapper
import bonus.ui.LocalizationLabelMapperInputModel
import E.StringUtils
import Ir.ListUtils
import localization3.TextFormatter

class ConditionLabelFormatter internal constructor(internal val localizationLabelMapper: LocalizationLabelMapper, localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {
	fun buildProgressLabel(value: Double, label: String, config: UserFeatureBonusConfig): CharSequence {
		// Amount, a space, then currency, e.g. "10.00 EUR".
		val concat: StringBuilder = StringUtils.concat(config.moneyFormat.format(value), " ")
		val format = arrayOf(config.moneyFormat.format(value), config.currency)
		// The same text and data test id resource is used for both, and the label key is passed as
		// the HTML key.
		val toSpannable: CharSequence = localizationLabelMapper.formatLabel(input = LocalizationLabelMapperInputModel(spannedTextTextSizeResId = 2131166177, wholeTextTextSizeResId = 2131166177, args = ListUtils.asList<String>(elements = format), spannedString = concat.append(config.currency).toString(), localizationKey = label)).label
		return toSpannable
	}

	companion object {
		const val flags = 0
	}
}
