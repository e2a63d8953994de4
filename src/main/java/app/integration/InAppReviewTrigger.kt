/*
 * Posts the successful-withdrawal event to the InAppReviewManager when reportWithdrawalReview is
 * called.
 */
package app.integration

import com.norrivia.vendor.review.InAppReviewEvent
import hostapi.ApiErrorMapper
import com.norrivia.vendor.review.InAppReviewManager

class InAppReviewTrigger(private val inAppReviewManager: InAppReviewManager) : ApiErrorMapper {

    fun reportWithdrawalReview() {
        inAppReviewManager.post(InAppReviewEvent.SUCCESS_WITHDRAWAL)
    }
}
