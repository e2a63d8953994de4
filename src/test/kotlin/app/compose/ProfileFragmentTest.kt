/*
 * Opens ProfileFragment for a signed-in user and checks both its list and the photo menu reached
 * through ProfileActionFunction. fixedAccountConfig waits for the graph's account config. loggedIn
 * then publishes a session carrying the given UserDetails, and only then is the fragment added to
 * a Robolectric activity. tearDown stops Koin.
 */
package app.compose

import androidx.fragment.app.FragmentActivity
import app.bottomsheet.BottomSheetItemsFragment
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedInUserSeesTheProfileListAndThePhotoMenu() {
        fixedAccountConfig()
        val details = UserDetails(firstName = "Ana", lastName = "Lopes", email = "ana@example.org", username = "ana")
        loggedIn(UserSessionData(42L, "ana", null, "s-1", UserData(), details, null, null, "tok-42"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The cast assumes the fragment inflates the list layout under this config.
        val list = (fragment.binding as FragmentListUserAppBinding).recyclerView

        // The photo row, then the details row.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 && fragment.pendingState != null }
        assertEquals(2, list.adapter!!.itemCount)

        // Runs action 1 against the fragment, which shows the bottom sheet under the tag
        // BottomSheetMenuFragment.
        ProfileActionFunction(1, fragment)()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("BottomSheetMenuFragment") != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("BottomSheetMenuFragment") as BottomSheetItemsFragment
        // The menu must offer exactly the ids 1 and 2, in that order.
        assertEquals(listOf(1, 2), menu.menuItems.map { it.menuId })
    }
}
