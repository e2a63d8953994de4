/*
 * Sends an empty user session through the started app's repository and wraps that repository in a
 * UserStateRepository. The first observation yields an empty licence list. A second unforced
 * observation emits nothing within 500 ms, because the same user was already sent. A forced
 * refresh emits the empty list again.
 */
package app.user.balance

import app.consent.UserManager
import app.consent.UserRepository
import app.licence.PlayerLicenceMapper
import app.user.session.EmptyUserSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The licence state the Napoleon licence store reads, over the started app's user repository. */
@RunWith(RobolectricTestRunner::class)
class UserStateRepositoryTest {

    @After
    fun tearDown() {
        // Stops this run's Koin context so the next test's app can start its own.
        stopKoin()
    }

    @Test
    fun theSameUserIsSentOnceUnlessARefreshIsForced() {
        val users = GlobalContext.get().get<UserManager>() as UserRepository
        // Publishes the session that the state repository reads its user from.
        users.loginEvents.onNext(EmptyUserSession())
        val states = UserStateRepository(users, PlayerLicenceMapper)

        runBlocking {
            // A guest has no session token, so no licences.
            assertEquals(emptyList<Any>(), withTimeout(10_000) { states.observeUserState(false).first() })
            // withTimeoutOrNull returns null when nothing arrives within 500 ms; here that is the
            // expected outcome.
            assertNull(withTimeoutOrNull(500) { states.observeUserState(false).first() })
            // Passing true forces a refresh, so the same user yields a value again.
            assertEquals(emptyList<Any>(), withTimeout(10_000) { states.observeUserState(true).first() })
        }
    }
}
