package feature.bonus.active

import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.promotions.ui.PromotionsSharedContract
import app.screen2.FaqClick
import app.screen2.RestrictionClick
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActiveBonusesScreenEventsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun faqAndBrowserRestrictionOpenTheBrowserAndTheEmptyActionOpensAvailablePromotions() = runBlocking {
        val koin = GlobalContext.get()
        val pages = mutableListOf<PromotionsAndBonusesPageType>()
        val pager = object : PromotionsSharedContract {
            override fun selectPage(pageType: PromotionsAndBonusesPageType) {
                pages += pageType
            }
        }
        val viewModel = ActiveBonusesViewModel(pager, koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val events = mutableListOf<ScreenEvent>()
        val collector = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }

        viewModel.handleAction(FaqClick("https://faq"))
        viewModel.handleAction(RestrictionClick(CoreUiScreenType.BROWSER, "https://tc", "T&C", "7", "b1"))
        viewModel.handleAction(RestrictionClick(CoreUiScreenType.BROWSER, null, "T&C", "7", "b2"))
        viewModel.onEmptyScreenActionClick()
        collector.cancel()

        val opened = events.filterIsInstance<NavigationEffect>()
        assertEquals(listOf(CoreUiScreenType.BROWSER, CoreUiScreenType.BROWSER), opened.map { it.screenType })
        assertEquals(listOf(BrowserFragmentArgsData("https://faq"), BrowserFragmentArgsData("https://tc", "T&C")), opened.map { it.args })
        assertEquals(listOf(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION), pages)
    }
}
