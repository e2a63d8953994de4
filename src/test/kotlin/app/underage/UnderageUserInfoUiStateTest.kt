package app.underage

import app.bonus.card.BonusCardTextSupplier
import app.navigation4.NavigationEffect
import com.norrivia.activity.splash.BoundReferenceInvoker
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import underagenav.BrowseClickHandler

@RunWith(RobolectricTestRunner::class)
class UnderageUserInfoUiStateTest {

    @Test
    fun readingTheNewRegulationsOpensTheWikiUrlInTheBrowser() {
        val effects = mutableListOf<Any?>()
        // The browse click's receiver (BoundReferenceInvoker case 8) turns the click into the browser screen.
        val openBrowser = BoundReferenceInvoker(
            1, object : BrowseClickHandler {}, BrowseClickHandler::class.java, "onBrowseClick",
            "onBrowseClick(Lapp/underage/BrowseClick;)V", 0, 8,
        )

        BonusCardTextSupplier(
            value = openBrowser,
            owner = "New regulations",
            text = UnderageUserInfoUiState("https://wiki.example/underage"),
            formatter = { effect: Any? -> effects += effect },
            kind = 4,
        )()

        val effect = effects.single() as NavigationEffect
        assertEquals(CoreUiScreenType.BROWSER, effect.screenType)
        assertEquals(BrowserFragmentArgsData("https://wiki.example/underage", "New regulations"), effect.args)
    }
}
