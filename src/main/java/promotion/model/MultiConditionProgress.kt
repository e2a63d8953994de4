/*
 * An EligibilityChecker holding several qualification progress entries that share one
 * ProgressType, for promotions with more than one condition.
 */
package promotion.model

import progress.EligibilityChecker
import com.norrivia.user.data.promotions.domain.model.ProgressType
import com.norrivia.user.data.promotions.domain.model.QualificationProgress

data class MultiConditionProgress(
    val progressList: List<QualificationProgress>,
    val type: ProgressType,
) : EligibilityChecker()
