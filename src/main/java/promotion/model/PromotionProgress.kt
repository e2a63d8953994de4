package promotion.model

import com.norrivia.user.data.promotions.domain.model.QualificationProgress.ConditionType

/**
 * One qualification condition of a promotion as BonusPromotionMapper lists it: [currentValue] of
 * [targetValue] for its [type], the unsettled bets counted towards it, and its phase.
 */
data class PromotionProgress(
    val type: ConditionType,
    val currentValue: Number,
    val targetValue: Number,
    val unsettledBets: Double? = null,
    val phase: Int? = null,
    val totalStakedMultiplier: Int? = null,
) {
    /** The progress made so far, as the progress label reads it. */
    val current: Number get() = currentValue
}
