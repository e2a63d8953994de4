/*
 * Applies the date updater and then the reason updater to one exclusion state, and checks that
 * each change survives the other. The typed reason is expected trimmed, and the period stays as
 * the initial state set it.
 */
package app.exclusion

import com.norrivia.user.feature.peltetro.exclusion.models.CancelReasonType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ExclusionStateUpdaterTest {

    /**
     * Starting state: no period, no date, no reason type and an empty custom reason.
     */
    private val initial = ExclusionState(TimeOutPeriodType.NONE, null, false, CancelReasonType.NONE, "")

    @Test
    fun pickedDateAndTypedReasonGoIntoTheExclusionState() {
        val picked = DateTime(2027, 3, 14, 0, 0)

        val withDate = ExclusionStateUpdater(picked, 0).invoke(initial) as ExclusionState
        // The reason updater gets the state the date updater returned, so the date must carry
        // through it unchanged. The padded reason "  moving abroad " is expected back as "moving
        // abroad".
        val withReason = StateUpdater(0, "  moving abroad ").invoke(withDate) as ExclusionState

        assertEquals(picked, withReason.selectedDateTime)
        assertEquals("moving abroad", withReason.customCancelReason)
        assertEquals(TimeOutPeriodType.NONE, withReason.selectedPeriod)
    }
}
