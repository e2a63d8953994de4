/*
 * Builds the multi-condition progress section of an active promotion card. map wraps its input and
 * calls mapMultiConditionProgressUiState. That method makes one row per condition, using
 * formatRatio for phases and counts and applyProgressColor to colour the counts. It also builds a
 * headline money label from the first amount-of-bets condition and adds the bets-must-settle note
 * when hasAmountOfBetsProgress holds. The companion predicates inspect progress without needing an
 * instance.
 */
package app.promotion.active

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import app.di.greaterThan
import app.di.isPositive
import app.featureflags3.UserFeatureBonusConfig
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import com.norrivia.user.data.promotions.domain.model.ProgressType
import com.norrivia.user.data.promotions.domain.model.QualificationProgress
import localization3.TextFormatter
import promotion.restriction.ActivePromotionMapperInputModel
import promotion.restriction.ActivePromotionMultiConditionProgressItemUiState
import promotion.restriction.ActivePromotionMultiConditionProgressMapperInputModel
import promotion.restriction.ActivePromotionMultiConditionProgressUiState
import promotion.model.ActivePromotion
import promotion.model.MultiConditionProgress
import progress.EligibilityChecker

class QualificationProgressFormatter(localizationManager: TextFormatter, val resProvider: ThemeResolver) : BaseUiMapper(localizationManager) {
	/**
	 * The current and required amounts are formatted with the config's money format and passed,
	 * with the currency, as the three arguments of the localization key.
	 */
	fun buildMultiConditionProgress(current: Double, required: Double, config: UserFeatureBonusConfig): SpannableStringBuilder = formatSpannable("promotion.card.multi_condition_progress", config.moneyFormat.format(current).toString(), config.moneyFormat.format(required).toString(), config.currency)

	/**
	 * start is the builder's length before appending, which is 0 for a fresh builder, so the
	 * colour span covers the whole sequence. Because the span is INCLUSIVE_EXCLUSIVE, text
	 * inserted at its start takes the colour and text added at its end does not. The result is
	 * wrapped as an immutable SpannedString.
	 */
	fun applyProgressColor(sequence: CharSequence): SpannedString = SpannableStringBuilder().apply colorStart@ { val start = length
	append(sequence)
	setSpan(ForegroundColorSpan(resProvider.getColor(2130970934)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }.let(::SpannedString)

	/** The multi-condition progress of an active promotion, as ActivePromotionsUiMapper maps it. */
	fun map(input: ActivePromotionMapperInputModel): ActivePromotionMultiConditionProgressUiState =
		mapMultiConditionProgressUiState(
			ActivePromotionMultiConditionProgressMapperInputModel(input.tableId, input.promotion, input.state, input.config),
		)

	/**
	 * One row per condition (its phase "n/size" on a multi-step promotion, its type and its
	 * current/required count in the progress colour) under the amount-of-bets progress label; the
	 * bets-must-settle note comes with an amount-of-bets condition.
	 */
	fun mapMultiConditionProgressUiState(
		input: ActivePromotionMultiConditionProgressMapperInputModel,
	): ActivePromotionMultiConditionProgressUiState {
		// This is a hard cast, so the input must carry a MultiConditionProgress; any other
		// progress type throws ClassCastException.
		val progress = input.promotion.progress as MultiConditionProgress
		val conditions = progress.progressList
		// Only the first AMOUNT_OF_BETS condition feeds the headline label. Without one, the label
		// shows 0 of 0.
		val bets = conditions.firstOrNull { it.conditionType == QualificationProgress.ConditionType.AMOUNT_OF_BETS }
		// The phase is 1-based, so the third of four conditions reads "3/4", and it appears only
		// on multi-step progress. The label key uses the lowercased enum name, for example
		// "promotion.card.condition.amount_of_bets". The counts are truncated to Int.
		val items = conditions.mapIndexed { index, condition ->
			ActivePromotionMultiConditionProgressItemUiState(
				conditionIcon = null,
				iconTint = null,
				conditionPhase = if (isMultiStepProgress(progress)) formatRatio(index + 1, conditions.size) else null,
				conditionLabel = formatSpannable("promotion.card.condition." + condition.conditionType.name.lowercase()),
				progressLabel = applyProgressColor(formatRatio(condition.current.toInt(), condition.required.toInt())),
			)
		}
		// The settle note and its icon appear together, both gated on hasAmountOfBetsProgress.
		return ActivePromotionMultiConditionProgressUiState(
			progressLabel = buildMultiConditionProgress(bets?.current ?: 0.0, bets?.required ?: 0.0, input.config),
			progressItems = items,
			betsMustSettleLabel = if (hasAmountOfBetsProgress(progress)) formatSpannable("promotion.card.restriction.bets_must_settle") else null,
			betsMustSettleIconRes = if (hasAmountOfBetsProgress(progress)) 2131232536 else null,
			tableId = input.tableId,
		)
	}

	companion object {
		const val flags = 0
		/**
		 * Takes the first AMOUNT_OF_BETS condition and applies isPositive to its required value.
		 * That value is null when the progress is not multi-condition or has no such condition.
		 */
		fun hasAmountOfBetsProgress(progress: EligibilityChecker): Boolean = (progress as? MultiConditionProgress)?.progressList?.firstOrNull { consequent -> consequent.conditionType == QualificationProgress.ConditionType.AMOUNT_OF_BETS }.let { consequent -> consequent?.required.isPositive() }
		/**
		 * For example, (2, 5) gives "2/5".
		 */
		fun formatRatio(numerator: Int, denominator: Int): String = "" + numerator + "/" + denominator
		/**
		 * Returns false when the progress is not multi-condition or has no amount-of-bets
		 * condition. Otherwise it requires current >= required and amount to satisfy isPositive.
		 */
		fun isAmountOfBetsMet(promotion: ActivePromotion): Boolean {
			val thisCollection: List<QualificationProgress> = (promotion.progress as? MultiConditionProgress)?.progressList ?: return false
			return thisCollection.firstOrNull { consequent -> consequent.conditionType == QualificationProgress.ConditionType.AMOUNT_OF_BETS }.let { consequent -> consequent != null && consequent.current >= consequent.required && consequent.amount.isPositive() }
		}
		/**
		 * True only for a MultiConditionProgress whose type is MULTI_STEP_PROGRESS.
		 */
		fun isMultiStepProgress(progress: EligibilityChecker): Boolean = progress is MultiConditionProgress && progress.type == ProgressType.MULTI_STEP_PROGRESS
		/**
		 * The receiver must satisfy isPositive and then either equal required or pass greaterThan
		 * against it.
		 */
		@JvmStatic
		fun Double?.isAtLeast(required: Double?): Boolean = isPositive() && (this == required || greaterThan(required))
	}
}
