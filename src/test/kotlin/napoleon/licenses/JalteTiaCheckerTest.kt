package napoleon.licenses

import app.consent.UserManager
import app.consent.UserRepository
import app.napoleon.JalteTia
import app.user.session.EmptyUserSession
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Gambling-licence holding check: JalteTiaChecker from the started graph, over the user's licences. */
@RunWith(RobolectricTestRunner::class)
class JalteTiaCheckerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aGuestHoldsNoLicenceAndNothingAskedIsHeld() {
        val koin = GlobalContext.get()
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        val checker = koin.get<JalteTiaChecker>()
        val casino = JalteTia(JalteTiaType.CASINO, isAccepted = true, isAllowed = true)

        // A guest has no session, so the user server is not asked and no licence is held.
        assertEquals(false, checker.checkLicences(listOf(casino), false).timeout(10, TimeUnit.SECONDS).blockingGet())
        assertEquals(false, checker.checkLicences(listOf(casino), true).timeout(10, TimeUnit.SECONDS).blockingGet())
        assertEquals(true, checker.checkLicences(emptyList(), false).timeout(10, TimeUnit.SECONDS).blockingGet())
    }
}
