package app.menu2

import androidx.fragment.app.FragmentActivity
import com.norrivia.menu.providers.model.MenuOfferCollapseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuListFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pickedOfferCollapseStateIsKeptByTheMenuSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MenuListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.onItemClick(MenuOfferCollapseStateType.EXPANDED)

        assertEquals(MenuOfferCollapseStateType.EXPANDED, fragment.presenter.interactor.offerCollapseState)
    }
}
