package promotion.model

import com.norrivia.user.data.promotions.domain.model.QualificationCriteria

/**
 * One qualification criterion of a promotion: its text as shown and what it applies to.
 */
data class BonusGroupItem(
    val displayText: String,
    val criteriaType: QualificationCriteria.CriteriaType,
)
