/*
 * Checks FreeToPlayFunctions.pairCombiner, which maps a pair of eligibility results (club first,
 * daily second) to the two SpinData flags.
 */
package freetoplay

import app.spin.SpinData
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayEligibleResponse
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import org.junit.Assert.assertEquals
import org.junit.Test

class FreeToPlayFunctionsTest {

    @Test
    fun spinStateShowsOnlyTheSpinsWhoseEligibilityCameBackTrue() {
        val club = BingoProvider<ApiFreeToPlayEligibleResponse>(Success(ApiFreeToPlayEligibleResponse(true)))
        val daily = BingoProvider<ApiFreeToPlayEligibleResponse>(Success(ApiFreeToPlayEligibleResponse(false)))

        // Only a Success whose isEligible is true sets a flag, so club true and daily false give
        // SpinData(true, false).
        val spinData = FreeToPlayFunctions.pairCombiner.apply(club to daily)

        assertEquals(SpinData(true, false), spinData)
    }

    @Test
    fun failedOrEmptyEligibilityHidesTheSpin() {
        val failed = BingoProvider<ApiFreeToPlayEligibleResponse>(Failure(IllegalStateException("offline")))
        val empty = BingoProvider<ApiFreeToPlayEligibleResponse>(Success(ApiFreeToPlayEligibleResponse(null)))

        // A Failure and a Success with a null isEligible both count as not eligible, giving
        // SpinData(false, false).
        val spinData = FreeToPlayFunctions.pairCombiner.apply(failed to empty)

        assertEquals(SpinData(false, false), spinData)
    }
}
