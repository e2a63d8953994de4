package app.promotion.active

import app.bonus.card.LocalizationLabelMapper
import app.featureflags3.UserFeatureBonusConfig
import base.list.BaseUiMapper
import bonus.ui.LocalizationLabelMapperInputModel
import E.StringUtils
import Ir.ListUtils
import localization3.TextFormatter

class ConditionLabelFormatter(val localizationLabelMapper: LocalizationLabelMapper, localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {
	fun buildProgressLabel(value: Double, label: String, config: UserFeatureBonusConfig): CharSequence {
		// Amount, a space, then currency, e.g. "10.00 EUR".
		val concat: StringBuilder = StringUtils.concat(config.moneyFormat.format(value), " ")
		val format = arrayOf(config.moneyFormat.format(value), config.currency)
		// The same text and data test id resource is used for both, and the label key is passed as
		// the HTML key.
		val toSpannable: CharSequence = localizationLabelMapper.formatLabel(model = LocalizationLabelMapperInputModel(labelTextRes = 2131166177, dataTestIdRes = 2131166177, dataTestArgs = ListUtils.asList<String>(elements = format), localizedText = concat.append(config.currency).toString(), localizationHtmlKey = label)).text
		return toSpannable
	}

	companion object {
		const val flags = 0
	}
}
