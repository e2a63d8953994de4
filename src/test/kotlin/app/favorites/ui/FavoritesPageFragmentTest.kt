package app.favorites.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.favorites.teams.FavoritesTeamsAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesPageFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun favouritesPageListsTeamsThroughItsScopedAdapterAndStartsEmpty() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FavoritesPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.binding!!.recyclerView
        assertTrue(list.adapter is FavoritesTeamsAdapterFactory)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
