package promotion.model

import progress.EligibilityChecker
import com.norrivia.user.data.promotions.domain.model.ProgressType

/**
 * Several progress entries share one ProgressType. An empty list is not rejected. Data-class
 * equality covers only these two properties.
 */
data class MultiConditionProgress(
    val progressList: List<PromotionProgress>,
    val type: ProgressType,
) : EligibilityChecker()
