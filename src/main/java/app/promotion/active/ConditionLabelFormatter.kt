/*
 * Turns an active promotion's progress into a ProgressUiState for the progress bar, and builds
 * localized money labels. map wraps its input into an ActivePromotionProgressMapperInputModel and
 * passes it to mapProgressUiState. mapProgressUiState chooses between the promotion's wagering
 * amounts and its single condition's values. Localized text comes from formatSpannable, inherited
 * from BaseUiMapper and backed by the TextFormatter passed to the constructor.
 */
package app.promotion.active

import app.bonus.card.LocalizationLabelMapper
import app.featureflags3.UserFeatureBonusConfig
import base.list.BaseUiMapper
import bonus.ui.LocalizationLabelMapperInputModel
import E.StringUtils
import Ir.ListUtils
import localization3.TextFormatter
import bonus.ui.ProgressUiState
import formatting.formatCurrencyAmount
import promotion.model.SingleConditionProgress
import promotion.restriction.ActivePromotionMapperInputModel
import promotion.restriction.ActivePromotionProgressMapperInputModel

class ConditionLabelFormatter internal constructor(internal val localizationLabelMapper: LocalizationLabelMapper, localizationManager: TextFormatter) : BaseUiMapper(localizationManager) {
	fun buildProgressLabel(value: Double, label: String, config: UserFeatureBonusConfig): CharSequence {
		// The spanned string is the formatted amount, a space, then the currency, which is
		// appended at the call below. The same two values are also passed as args for the
		// localization key.
		val concat: StringBuilder = StringUtils.concat(config.moneyFormat.format(value), " ")
		val format = arrayOf(config.moneyFormat.format(value), config.currency)
		val toSpannable: CharSequence = localizationLabelMapper.formatLabel(input = LocalizationLabelMapperInputModel(spannedTextTextSizeResId = 2131166177, wholeTextTextSizeResId = 2131166177, args = ListUtils.asList<String>(elements = format), spannedString = concat.append(config.currency).toString(), localizationKey = label)).label
		return toSpannable
	}

	/** The progress bar of an active promotion, as ActivePromotionsUiMapper maps it. */
	fun map(input: ActivePromotionMapperInputModel): ProgressUiState =
		mapProgressUiState(ActivePromotionProgressMapperInputModel(input.tableId, input.promotion, input.state, input.config))

	/**
	 * The wagering progress when the promotion has one (amountStart to amountEnd), else its single
	 * condition's current and required values; bet conditions add the bets-must-settle note.
	 */
	fun mapProgressUiState(input: ActivePromotionProgressMapperInputModel): ProgressUiState {
		val promotion = input.promotion
		val config = input.config
		val wageringProgress = promotion.wageringProgress
		// This is null when the progress is not a SingleConditionProgress.
		val condition = (promotion.progress as? SingleConditionProgress)?.progress
		// Wagering progress takes priority even when a single condition exists. The same branch
		// also covers a promotion with no condition; here the percentage is wageringProgress,
		// passed through unchanged.
		if (wageringProgress != null || condition == null) {
			return ProgressUiState(
				progressAmountStart = formatCurrencyAmount(promotion.amountStart, config.moneyFormat, config.currency),
				progressAmountEnd = formatCurrencyAmount(promotion.amountEnd, config.moneyFormat, config.currency),
				progress = wageringProgress,
				betsMustSettleLabel = null,
				betsMustSettleIconRes = null,
				tableId = input.tableId,
			)
		}
		// The enum name decides the display. A name starting with AMOUNT is shown as currency;
		// anything else is truncated to an integer, so 3.7 becomes "3". A name ending in BETS adds
		// the settle note, so AMOUNT_OF_BETS sets both flags.
		val isAmount = condition.conditionType.name.startsWith("AMOUNT")
		val isBets = condition.conditionType.name.endsWith("BETS")
		// The percentage is current * 100 / required, truncated and capped at 100. For example, 30
		// of 40 gives 75, and 50 of 40 gives 125, which is capped to 100. A required value of zero
		// or less yields 0, so there is no division by zero.
		return ProgressUiState(
			progressAmountStart = if (isAmount) formatCurrencyAmount(condition.current, config.moneyFormat, config.currency) else condition.current.toInt().toString(),
			progressAmountEnd = if (isAmount) formatCurrencyAmount(condition.required, config.moneyFormat, config.currency) else condition.required.toInt().toString(),
			progress = if (condition.required > 0.0) (condition.current * 100 / condition.required).toInt().coerceAtMost(100) else 0,
			betsMustSettleLabel = if (isBets) formatSpannable("promotion.card.restriction.bets_must_settle") else null,
			betsMustSettleIconRes = if (isBets) 2131232536 else null,
			tableId = input.tableId,
		)
	}

	companion object {
		const val flags = 0
	}
}
