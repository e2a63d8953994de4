/*
 * Checks that a dice game tap in the dice view model emits one navigation effect to the game
 * details dialog. The view model comes from a Koin scope built for DiceFragment. Its events flow
 * is observed as an Rx test observer, and the test polls the main looper until a value arrives.
 */
package app.dice

import app.navigation4.NavigationEffect
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import java.util.UUID
import kotlinx.coroutines.rx3.asObservable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiceViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tappingADiceGameOpensItsGameDetails() {
        // The view model as DiceFragment's Koin scope builds it.
        val viewModel = GlobalContext.get()
            .createScope(UUID.randomUUID().toString(), TypeQualifier(DiceFragment::class))
            .get<DiceViewModel>()
        // asObservable bridges the events flow to Rx, so the TestObserver records every emitted
        // value.
        val events = viewModel.events.asObservable().test()
        val analytics = CasinoAnalyticsData(gameName = "Hi-Lo Dice", sectionId = "s-1")

        viewModel.handleAction(GameClickEvent("s-1", "Top", "g-9", LaunchGameType.GENERIC, analytics))

        // Polls for up to 10 seconds. If no event arrives, single() below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (events.values().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val effect = events.values().single() as NavigationEffect
        assertEquals(CasinoDialogScreenType.GAME_DETAILS, effect.screenType)
        // The click carries no vertical, so ProductVertical.DICE in the args comes from the view
        // model. The same analytics object is passed through unchanged.
        assertEquals(GameDetailsArgsData("g-9", LaunchGameType.GENERIC, ProductVertical.DICE, analytics), effect.args)
    }
}
