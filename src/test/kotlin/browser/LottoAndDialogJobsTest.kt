/*
 * Takes three view models from the Koin graph and checks what they put out. A lotto page's
 * login_popup postMessage must navigate to the lotto login screen. PushState and then AccountClick
 * on the dialog must emit search and then account navigation effects. Once started, the bingo
 * legend must list eight items and log its opening, which shows in Robolectric's log under the
 * "AppsFlyerLib" tag. Screen event flows are turned into Rx test observers and polled with
 * waitFor.
 */
package browser

import analytics.casino.BingoAnalyticsEventLogger
import analytics.wiring.analyticsManagerForTest
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.ui2.BingoLegendViewModel
import bingo.BingoInfo
import bingo.BingoLegendActionData
import com.google.gson.Gson
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.lotto.navigation.model.LottoUserScreenType
import io.reactivex.rxjava3.observers.TestObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import pelvonor.dialog.AccountClick
import pelvonor.dialog.PelvoNorDialogViewModel
import pelvonor.dialog.PushState

@RunWith(RobolectricTestRunner::class)
class LottoAndDialogJobsTest {

    @Before
    fun setUp() {
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls for up to 10 s of wall-clock time, running main looper work and then sleeping 20 ms,
     * until count values have arrived. It returns whatever arrived, so too few values make the
     * caller's single() or destructuring fail.
     */
    private fun <T : Any> waitFor(events: TestObserver<T>, count: Int = 1): List<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (events.values().size < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return events.values()
    }

    /**
     * Subscribes when called, so only events emitted after this point are captured.
     */
    private fun Flow<ScreenEvent>.test() = asObservable().test()

    @Test
    fun lottoPageLoginMessageOpensTheLoginScreen() {
        val viewModel = GlobalContext.get().get<LottoBrowserViewModel>()
        val events = viewModel.events.test()

        // As PostMessageBridge hands the page's postMessage on.
        viewModel.handleAction(PostMessageAction("""{"type":"login_popup"}"""))

        // waitFor returns as soon as one event is in, and single() fails if more than one has
        // arrived by then.
        val effect = waitFor(events).single() as NavigationEffect
        assertEquals(LottoUserScreenType.LOGIN, effect.screenType)
    }

    @Test
    fun notActivatedDialogAppBarOpensSearchAndAccount() {
        val viewModel = GlobalContext.get().get<PelvoNorDialogViewModel>()
        val events = viewModel.events.test()

        viewModel.handleAction(PushState)
        viewModel.handleAction(AccountClick)

        // The effects arrive in action order: search for PushState, then account for AccountClick.
        val (search, account) = waitFor(events, 2).map { it as NavigationEffect }
        assertEquals(CasinoDialogScreenType.SEARCH, search.screenType)
        assertEquals(CasinoUserScreenType.ACCOUNT, account.screenType)
    }

    @Test
    fun bingoLegendListsTheGameTypesAndLogsItsOpening() {
        val koin = GlobalContext.get()
        // The first two arguments are resolved from Koin by their inferred types; the logger is
        // built on the test analytics manager.
        val viewModel = BingoLegendViewModel(koin.get(), koin.get(), BingoAnalyticsEventLogger(analyticsManagerForTest(), Gson()))

        // The state is read straight after start() with no looper idling, so the legend must be
        // built synchronously.
        viewModel.start()
        // The app bar goes first, then the legend: prize, ticket price, players, jackpot, three drop pots, free spins.
        assertEquals(8, (viewModel.screenState.value as BingoInfo).items.size)
        viewModel.onAction(BingoLegendActionData.Opened)

        // The event is logged in the background.
        val logged = { ShadowLog.getLogsForTag("AppsFlyerLib").map { it.msg } }
        val deadline = System.currentTimeMillis() + 10_000
        // This loop only sleeps and does not idle the looper, since the event is logged in the
        // background.
        while (logged().none { it.startsWith("logEvent Bingo_Legend_Opened") } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // On failure the message lists every AppsFlyerLib log entry.
        assertTrue(logged().toString(), logged().any { it.startsWith("logEvent Bingo_Legend_Opened") })
    }
}
