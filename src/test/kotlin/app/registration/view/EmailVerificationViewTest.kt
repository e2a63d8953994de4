/*
 * Robolectric test that builds the email verification view on the test application. It checks that
 * the binding exposes both buttons under their layout ids and that the resend button carries the
 * "resend_email_button" content description. It also checks that the explanation text uses
 * LinkMovementMethod, so links inside it respond to taps.
 */
package app.registration.view

import android.app.Application
import android.text.method.LinkMovementMethod
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailVerificationViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        // Stops the global Koin context after each test so the next test's application can start
        // its own.
        stopKoin()
    }

    @Test
    fun bindsTheLayoutsButtonsAndTagsTheResendButton() {
        val view = EmailVerificationView(context)

        assertEquals(R.id.checkYourInboxButton, view.binding.checkYourInboxButton.id)
        assertEquals(R.id.resendEmailButton, view.binding.resendEmailButton.id)
        assertEquals("resend_email_button", view.binding.resendEmailButton.contentDescription)
        assertTrue(view.binding.verifiedExplanationTextView.movementMethod is LinkMovementMethod)
    }
}
