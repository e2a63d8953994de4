package app.user.nav

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.ui.binding2.AccountGuestBinding
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserData
import androidx.recyclerview.widget.RecyclerView
import com.norrivia.user.feature_account.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedInUserSeesTheirNameAndTheAccountRows() {
        loggedIn(UserSessionData(7L, "ana", "secret", "s-7", UserData(), null, null, null, "t-7"))
        fixedAccountConfig()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AccountFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as AccountGuestBinding
        val deadline = System.currentTimeMillis() + 10_000
        while (binding.nameView.text.toString() != "ana" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("ana", binding.nameView.text.toString())
        assertEquals(View.GONE, binding.guestView.visibility)
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // The deposit-limit row among them, as the app's account config lists responsible gambling options.
        assertEquals(7, rows.adapter!!.itemCount)
    }

    @Test
    fun aGuestFromTheStartSeesTheGuestPanel() {
        // The app's managers follow the process lifecycle, as the manifest's startup provider sets it up; their start
        // publishes the (empty) session.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AccountFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as AccountGuestBinding
        idleUntil { binding.guestView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, binding.guestView.visibility)
        assertEquals("", binding.nameView.text.toString())
    }
}
