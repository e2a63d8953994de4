package app.welmerix

import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userServerAt
import app.user.session.UserSessionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class WelmeRixDeclineTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun decliningTheWelcomeBonusTakesASecondTapBeforeTheOptOutIsSent() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            // The opt-out reloads the signed-in user's session afterwards.
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(7L, "ana", null, "s-1", null, null, null, null, "t"))
            val presenter = GlobalContext.get().createScope("welcome", named<WelmeRixFragment>()).get<WelmeRixPresenter>()
            fun optOuts() = server.received.map { it.requestLine }.filter { "bonusOptOut" in it }

            // The page past the offered bonuses is the decline page.
            presenter.handleAction(WelmeRixAction.BonusPageChange(0))
            presenter.handleAction(WelmeRixAction.DoAccept)
            Thread.sleep(300)
            assertEquals(emptyList<String>(), optOuts())

            presenter.handleAction(WelmeRixAction.DoAccept)
            val deadline = System.currentTimeMillis() + 10_000
            while (optOuts().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

            assertEquals(listOf("POST /user/api/v1/bonusOptOut HTTP/1.1"), optOuts())
        }
    }
}
