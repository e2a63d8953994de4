/*
 * Read-only aliases over a condition progress: type, currentValue and targetValue return its
 * conditionType, current and required unchanged, with no conversion.
 */
package app.promotion.mapper

import com.norrivia.user.data.promotions.domain.model.QualificationProgress
import com.norrivia.user.data.promotions.domain.model.QualificationProgress.ConditionType

// BonusPromotionMapper's names for a condition progress' fields.

val QualificationProgress.type: ConditionType get() = conditionType

val QualificationProgress.currentValue: Double get() = current

val QualificationProgress.targetValue: Double get() = required
