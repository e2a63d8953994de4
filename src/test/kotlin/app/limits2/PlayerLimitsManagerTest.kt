/*
 * Checks PlayerLimitsManager against a recording user manager: its list cache, and how each limit
 * status becomes a server request. The fake counts fetches and stores every set or cancel request
 * in order. This lets the tests see which calls reached the server and with what values.
 */
package app.limits2

import app.consent.FakeUserManager
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.data.rest.model.LimitTimeType
import com.norrivia.user.data.rest.model.LimitType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PlayerLimitsManagerTest {

    /** Keeps what the manager sends and answers limits from a list the test fills. */
    private class RecordingUserManager : FakeUserManager() {
        /**
         * The list the next fetch returns; the test changes it between calls.
         */
        var serverLimits = listOf<PlayerLimit>()
        /**
         * Counted inside fromCallable, so only subscribed fetches are counted.
         */
        var fetches = 0
        /**
         * Requests in the order the manager subscribed to them.
         */
        val sent = mutableListOf<Any>()
        override fun fetchPlayerLimits(): Single<List<PlayerLimit>> = Single.fromCallable { fetches++; serverLimits }
        override fun setPlayerLimit(request: SetPlayerLimitRequest) = Completable.fromAction { sent += request }
        override fun cancelPlayerLimit(request: CancelPlayerLimitRequest) = Completable.fromAction { sent += request }
    }

    private val userManager = RecordingUserManager()
    private val manager = PlayerLimitsManager(userManager)

    @Test
    fun cachedFetchReusesTheLastResultUntilAForcedFetchRefreshesIt() {
        val first = listOf(PlayerLimit("1", LimitType.DEPOSIT, LimitTimeType.DAY, 50.0, LimitStatusType.ACTIVE))
        userManager.serverLimits = first
        // assertSame proves the same list instance comes back, not a copy.
        assertSame(first, manager.fetchLimits(useCache = true).blockingGet())

        userManager.serverLimits = emptyList()
        // The server now has no limits, but the cached fetch still returns the first list without
        // a second fetch.
        assertSame(first, manager.fetchLimits(useCache = true).blockingGet())
        assertEquals(1, userManager.fetches)

        // A forced fetch goes to the server (fetches becomes 2) and replaces the cached list.
        assertEquals(emptyList<PlayerLimit>(), manager.fetchLimits(useCache = false).blockingGet())
        // The next cached fetch returns the refreshed empty list with no further fetch.
        assertEquals(emptyList<PlayerLimit>(), manager.fetchLimits(useCache = true).blockingGet())
        assertEquals(2, userManager.fetches)
    }

    @Test
    fun activeLimitIsResetToZeroAndPendingLimitIsCancelled() {
        // An ACTIVE limit (LOSS, WEEK, 20.0) becomes a set request with amount "0" and the same
        // type and period.
        manager.updateLimit(PlayerLimit("7", LimitType.LOSS, LimitTimeType.WEEK, 20.0, LimitStatusType.ACTIVE)).blockingAwait()
        // A PENDING limit is cancelled by its id, here "8".
        manager.updateLimit(PlayerLimit("8", LimitType.SESSION, LimitTimeType.MONTH, 3.0, LimitStatusType.PENDING)).blockingAwait()

        assertEquals(
            listOf(
                SetPlayerLimitRequest(SetPlayerLimitRequest.SingleLimitRequest(LimitType.LOSS, "0", LimitTimeType.WEEK)),
                CancelPlayerLimitRequest("8"),
            ),
            userManager.sent,
        )
    }
}
