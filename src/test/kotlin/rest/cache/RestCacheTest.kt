/*
 * Asks the user repository for the login-session check twice against a UserServer. The second
 * answer must equal the first, and the server must have seen exactly one checkLoginSession
 * request, which shows the repeat came from the REST cache.
 */
package rest.cache

import app.consent.UserManager
import app.consent.UserRepository
import app.user.UserServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The REST response cache as the user repository asks it (the login-session check, kept 55 s). */
@RunWith(RobolectricTestRunner::class)
class RestCacheTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSecondLoginSessionCheckWithinItsCacheTimeIsAnsweredFromTheCache() {
        UserServer().connect().use { server ->
            val repository = GlobalContext.get().get<UserManager>() as UserRepository

            // blockingGet waits for each result, so the second call starts only after the first
            // has been cached.
            val first = repository.checkLoginSession().blockingGet()
            val second = repository.checkLoginSession().blockingGet()

            assertEquals(first, second)
            // The full request list is the failure message; the count includes only requests whose
            // text contains "/checkLoginSession".
            assertEquals(server.requests.toString(), 1, server.requests.count { "/checkLoginSession" in it })
        }
    }
}
