package app.compose

import androidx.fragment.app.FragmentActivity
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding
import core.list.BaseListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun profileListShowsThePhotoAndTheUsersDetails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = (fragment.binding as FragmentListUserAppBinding).recyclerView
        // ProfileViewModel maps the session and the account config off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while ((recycler.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val items = (recycler.adapter as BaseListAdapter).differ.currentList
        assertEquals(listOf("user_profile_image", "profile_info"), items.map { it.id.toString() })
    }
}
