/*
 * Checks that the experiment flag of RenteRioChecker is reported only once a user session exists.
 * The test pushes an empty session into the login events first. It then reads the first value from
 * two checkers that share the user provider but are built from different flag maps.
 */
package app.renterio

import app.consent.UserManager
import app.consent.UserRepository
import app.user.session.EmptyUserSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import providers.UserProvider
import testutil.flags

@RunWith(RobolectricTestRunner::class)
class RenteRioCheckerTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so the next Robolectric test starts with a new graph
        // instead of reusing this one's state.
        stopKoin()
    }

    @Test
    fun experimentSectionsFollowTheFlagOnceTheUserIsKnown() = runBlocking {
        val koin = GlobalContext.get()
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        val users = koin.get<UserProvider>()

        assertEquals(true, RenteRioChecker(flags(mapOf("gaming.experiment-sections" to true)), users).observeExperimentEnabled().first())
        // A flag map without the "gaming.experiment-sections" key gives false, even though another
        // flag is on.
        assertEquals(false, RenteRioChecker(flags(mapOf("gaming.other" to true)), users).observeExperimentEnabled().first())
    }
}
