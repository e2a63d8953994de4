package app.contact

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import contactui.ContactUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDialogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tappingThePhoneRowDialsTheNumberWithOnlyItsDigits() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ContactDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The contact channels as the presenter hands them to the dialog (DispatchAdapter 18).
        fragment.restoreState(
            ContactUiState(
                "Contact us", "E-mail", "help@norrivia.example", "help@norrivia.example", "Phone", "+40 (21) 123-45",
                "Local rate", "Web", "norrivia.example", "https://norrivia.example", "Live chat", "", "FAQ", "Questions",
                "https://norrivia.example/faq", "Close",
            )
        )
        shadowOf(Looper.getMainLooper()).idle()
        val phone = fragment.requireView().findViewById<View>(R.id.contactPhoneNumberView)!!
        assertEquals(View.VISIBLE, phone.visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.liveChatView)!!.visibility)

        phone.performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+402112345"), dial.data)
    }
}
