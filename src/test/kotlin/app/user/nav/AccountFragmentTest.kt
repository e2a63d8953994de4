package app.user.nav

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.ui.binding2.AccountGuestBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedInUserSeesTheirNameInTheHeaderAndNoGuestPanel() {
        loggedIn()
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
    }
}
