package promotion.model

import com.norrivia.user.data.promotions.domain.model.QualificationProgress
import com.norrivia.user.data.promotions.domain.model.QualificationProgress.ConditionType

/**
 * BonusPromotionMapper's name for one qualification condition's progress: the
 * QualificationProgress that SingleConditionProgress and MultiConditionProgress hold and the
 * progress formatters read.
 */
typealias PromotionProgress = QualificationProgress

/**
 * One condition as BonusPromotionMapper lists it: [currentValue] of [targetValue] for its [type];
 * the unsettled bets counted towards it are the progress' amount. The phase and stake multiplier
 * have no place in the condition progress.
 */
fun PromotionProgress(
    type: ConditionType,
    currentValue: Number,
    targetValue: Number,
    unsettledBets: Double? = null,
    phase: Int? = null,
    totalStakedMultiplier: Int? = null,
): PromotionProgress = QualificationProgress(type, currentValue.toDouble(), targetValue.toDouble(), unsettledBets)
