package app.promotions.ui

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.UserRepository
import app.mappers.NavigationProvider
import app.navigation.ScreenNavigator
import app.promotions.tabs.PromotionsAndBonusesUiMapper
import app.user.session.UserSessionData
import com.google.android.material.tabs.TabLayout
import com.norrivia.games.R
import com.norrivia.user.data.model.UserData
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromotionsAndBonusesFragmentTest {

    /** A host that gives its screens the app's navigator, as the app's activities do. */
    class Host : FragmentActivity(), NavigationProvider {
        override fun provideNavigationProvider(): ScreenNavigator = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSignedInUserGetsEveryTabWithTheLaunchPageSelected() {
        val koin = GlobalContext.get()
        koin.get<UserRepository>().loginEvents.onNext(UserSessionData(7L, "ana", null, "s", UserData(), null, null, null, "t"))
        // Not made visible: the pages themselves are not laid out.
        val activity = Robolectric.buildActivity(Host::class.java).create().start().resume().get()
        val fragment = PromotionsAndBonusesFragment().apply {
            arguments = bundleOf("args_data" to PromotionsAndBonusesArgsData(PromotionsAndBonusesPageType.ACTIVE_PROMOTION))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (tabs.tabCount < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val texts = koin.get<PromotionsAndBonusesUiMapper>()
        assertEquals(
            listOf("promotion_hub.tab_offers", "promotion_hub.tab_in_progress", "promotion_hub.tab_bonuses", "promotion_hub.tab_history")
                .map { texts.getTranslation(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() },
        )
        assertEquals(1, fragment.viewPager!!.currentItem)
    }
}
