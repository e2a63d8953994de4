/*
 * Checks that reportWithdrawalReview emits SUCCESS_WITHDRAWAL on the InAppReviewManager's event
 * flow.
 */
package app.integration

import com.google.gson.Gson
import com.norrivia.vendor.review.InAppReviewEvent
import com.norrivia.vendor.review.InAppReviewManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InAppReviewTriggerTest {

    @Test
    fun successfulWithdrawalPostsTheReviewEvent() = runBlocking {
        val manager = InAppReviewManager(RuntimeEnvironment.getApplication(), Gson())
        // UNDISPATCHED starts collecting at once, up to its first suspension, so the collector is
        // already waiting when the trigger emits. Started later, it could miss an event the flow
        // does not replay.
        val received = async(start = CoroutineStart.UNDISPATCHED) { manager.events.first() }

        InAppReviewTrigger(manager).reportWithdrawalReview()

        assertEquals(InAppReviewEvent.SUCCESS_WITHDRAWAL, received.await())
    }
}
