/*
 * Checks that InboxLaunchListener, attached to a button, starts the push SDK's InboxActivity for a
 * result and then ignores further taps while ExtremePushManager.inboxOpened stays set. That flag
 * lives on the companion, so it is shared across tests and is reset in tearDown.
 */
package app.attribution

import android.app.Activity
import android.view.View
import ie.imobile.extremepush.ui.InboxActivity
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InboxLaunchListenerTest {

    @After
    fun tearDown() {
        stopKoin()
        // Without this reset, a later test would start with the inbox already marked open and its
        // first tap would start nothing.
        ExtremePushManager.inboxOpened = false
    }

    @Test
    fun inboxButtonOpensTheVendorInboxOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ExtremePushManager(activity)
        // As the push SDK's activity callbacks wire the inbox button: the manager and the activity, held weakly.
        val button = View(activity).apply { setOnClickListener(InboxLaunchListener(manager, WeakReference(activity))) }

        button.performClick()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(InboxActivity::class.java.name, started.intent.component!!.className)
        // The inbox is started with request code 0.
        assertEquals(0, started.requestCode)
        // The first tap also sets the shared flag.
        assertTrue(ExtremePushManager.inboxOpened)
        // While the inbox is open, another tap opens nothing.
        button.performClick()
        // Null means no further start was queued, because the flag set by the first tap blocks the
        // second.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
