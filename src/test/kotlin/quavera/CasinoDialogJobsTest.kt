/*
 * Takes view models from Koin's running graph and records their event flows with RxJava test
 * observers. One test sends a game click and expects a single navigation effect to game details.
 * The other builds a filters picker and waits for its list state. It then taps a row through
 * SwitchLambda and expects the pick on FiltersPickerResults.subject plus a dismiss event.
 */
package quavera

import app.dispatch.SwitchLambda
import app.filters.picker.FiltersPickerFilterUiState
import app.navigation4.ItemsWithEmptyState
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.common.dialog.filters.model.enum_.FiltersPickerType
import com.norrivia.common.view.filters.NorriviaFiltersMode
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import core.list.AdapterItemWrapper
import filters.FiltersPickerData
import filters.picker.FiltersPickerEvent
import filters.picker.FiltersPickerViewModel
import filters.results.FiltersPickerResults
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CasinoDialogJobsTest {

    @Before
    fun setUp() {
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls for up to 10 seconds, each round draining the main looper and sleeping 20 ms, until
     * the observer holds at least count values. At the deadline it returns whatever it has, so the
     * caller's assert shows the short result.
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
     * Turns the flow into an Observable and subscribes a TestObserver at once, so values emitted
     * after this call are recorded.
     */
    private fun Flow<ScreenEvent>.test() = asObservable().test()

    @Test
    fun liveCasinoTableTapOpensItsDetails() {
        val viewModel = GlobalContext.get().get<QuaveRaViewModel>()
        // The test subscribes before sending the action, so an effect emitted during onAction is
        // not missed.
        val events = viewModel.events.test()
        val analytics = CasinoAnalyticsData(gameName = "Roulette", sectionId = "live-1")

        viewModel.onAction(GameClickEvent("live-1", "Roulette tables", "t-4", analytics))

        val effect = waitFor(events).single() as NavigationEffect
        assertEquals(CasinoDialogScreenType.GAME_DETAILS, effect.screenType)
        // The click's third argument becomes the game id, with the generic launch type and the
        // live casino vertical. The analytics object is passed through unchanged.
        assertEquals(GameDetailsArgsData("t-4", LaunchGameType.GENERIC, ProductVertical.LIVE_CASINO, analytics), effect.args)
    }

    @Test
    fun filtersPickerShowsTheSelectionAndReturnsThePickedFilter() {
        val first = NorriviaFiltersUiState.Filter("c-1", "Premier League", null, null)
        val second = NorriviaFiltersUiState.Filter("c-2", "La Liga", null, null)
        val args = FiltersPickerArgsData(
            "Competition",
            NorriviaFiltersUiState(listOf(first, second), second, NorriviaFiltersMode.WRAP_CONTENT),
            FiltersPickerType.SOCCER_PLAYER_STATS_COMPETITION,
            true,
        )
        val viewModel = GlobalContext.get().get<FiltersPickerViewModel> { parametersOf(args) }
        val events = viewModel.events.test()
        // The results subject is subscribed before the tap, so the published pick is captured.
        val results = FiltersPickerResults.subject.test()

        val deadline = System.currentTimeMillis() + 10_000
        // The screen state starts null and is filled asynchronously, so the test waits up to 10
        // seconds for it.
        while (viewModel.screenState.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val rows = (viewModel.screenState.value as ItemsWithEmptyState).items
            .map { (it as AdapterItemWrapper).data as FiltersPickerFilterUiState }
        // The args mark the second filter as selected, so only the second row is selected.
        assertEquals(listOf(false, true), rows.map { it.isSelected })

        // A row tap, as the sheet's content hands it to the view model.
        SwitchLambda(25, viewModel)(first)

        // The pick is checked right after the tap without idling, so it must be published during
        // the call.
        assertEquals(listOf(FiltersPickerData(FiltersPickerType.SOCCER_PLAYER_STATS_COMPETITION, "c-1")), results.values())
        val end = System.currentTimeMillis() + 10_000
        // Dismiss can arrive later, so the test polls for it; the assert message prints all
        // recorded events if it never comes.
        while (FiltersPickerEvent.Dismiss !in events.values() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(events.values().toString(), FiltersPickerEvent.Dismiss in events.values())
    }
}
