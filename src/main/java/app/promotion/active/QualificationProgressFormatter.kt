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
import promotion.model.ActivePromotion
import promotion.model.MultiConditionProgress
import progress.EligibilityChecker

class QualificationProgressFormatter(localizationManager: TextFormatter, val resProvider: ThemeResolver) : BaseUiMapper(localizationManager) {
	fun buildMultiConditionProgress(current: Double, required: Double, config: UserFeatureBonusConfig): SpannableStringBuilder = formatSpannable("promotion.card.multi_condition_progress", config.moneyFormat.format(current).toString(), config.moneyFormat.format(required).toString(), config.currency)

	/**
	 * Start is read before appending, so the color covers only the appended text, which is the
	 * whole result.
	 */
	fun applyProgressColor(sequence: CharSequence): SpannedString = SpannableStringBuilder().apply colorStart@ { val start = length
	append(sequence)
	// With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the color and text added at the
	// end does not.
	setSpan(ForegroundColorSpan(resProvider.getColor(2130970934)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }.let(::SpannedString)

	companion object {
		const val flags = 0
		// Only the first AMOUNT_OF_BETS entry is checked.
		fun hasAmountOfBetsProgress(progress: EligibilityChecker): Boolean = (progress as? MultiConditionProgress)?.progressList?.firstOrNull { consequent -> consequent.conditionType == QualificationProgress.ConditionType.AMOUNT_OF_BETS }.let { consequent -> consequent?.required.isPositive() }
		// Gives "3/5" for 3 and 5.
		fun formatRatio(numerator: Int, denominator: Int): String = "" + numerator + "/" + denominator
		// False if progress is not multi-condition or has no AMOUNT_OF_BETS entry. With current 3
		// and required 3, the result is true only when amount is positive.
		fun isAmountOfBetsMet(promotion: ActivePromotion): Boolean {
			val thisCollection: List<QualificationProgress> = (promotion.progress as? MultiConditionProgress)?.progressList ?: return false
			return thisCollection.firstOrNull { consequent -> consequent.conditionType == QualificationProgress.ConditionType.AMOUNT_OF_BETS }.let { consequent -> consequent != null && consequent.current >= consequent.required && consequent.amount.isPositive() }
		}
		fun isMultiStepProgress(progress: EligibilityChecker): Boolean = progress is MultiConditionProgress && progress.type == ProgressType.MULTI_STEP_PROGRESS
		// The receiver must be positive and equal to or greater than required.
		fun Double?.isAtLeast(required: Double?): Boolean = isPositive() && (this == required || greaterThan(required))
	}
}
