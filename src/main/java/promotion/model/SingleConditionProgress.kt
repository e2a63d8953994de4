/*
 * An EligibilityChecker holding exactly one qualification progress entry and its ProgressType, in
 * contrast to the list-based variant.
 */
package promotion.model

import progress.EligibilityChecker
import com.norrivia.user.data.promotions.domain.model.ProgressType
import com.norrivia.user.data.promotions.domain.model.QualificationProgress

data class SingleConditionProgress(
    val progress: QualificationProgress,
    val type: ProgressType,
) : EligibilityChecker()
