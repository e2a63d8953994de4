package app.menu2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norrivia.menu.providers.model.MenuOfferCollapseStateType
import menuinteractors.MenuSettingsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferCollapseMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pickingAnOfferCollapseStateInTheMenuListKeepsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MenuListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = GlobalContext.get().get<MenuSettingsInteractor>()
        assertNull(settings.offerCollapseState)

        fragment.onItemClick(MenuOfferCollapseStateType.COLLAPSED)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MenuOfferCollapseStateType.COLLAPSED, settings.offerCollapseState)
    }
}
