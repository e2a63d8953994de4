/*
 * Drives AccountUnlockActivity from an unlock deep link under Robolectric, with a UserServer
 * recording the requests. It waits for a dialog and checks three things. The token from the link's
 * query was posted to the unlock endpoint. The dialog's title is the localized success title.
 * Pressing its positive button finishes the activity and starts MainActivity.
 */
package com.norrivia.user.feature.accountunlock

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.user.UserServer
import com.norrivia.games.ui.main.MainActivity
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class AccountUnlockActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun unlockLinkSendsItsTokenShowsTheSuccessDialogAndItsCloseOpensMain() {
        // connect().use closes the server at the end, even when an assertion fails.
        UserServer().connect().use { server ->
            val intent = Intent(ApplicationProvider.getApplicationContext(), AccountUnlockActivity::class.java)
                .setData(Uri.parse("https://games.example/account/unlock?token=t-42"))
            val activity = Robolectric.buildActivity(AccountUnlockActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls until a dialog exists or 10 seconds pass. The sleep lets work on other threads
            // progress, and idling the main looper runs whatever that work posted back.
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // Each recorded request reads as method, path and JSON body. The token t-42 comes from
            // the link's token query parameter.
            assertEquals(listOf("""POST /api/v1/unlockAccount {"token":"t-42","clientSourceType":"android_g"}"""), server.requests)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The expected title comes from the graph's TextFormatter for the same key, not from a
            // literal, so the check follows the localized text.
            val strings = GlobalContext.get().get<TextFormatter>()
            assertEquals(
                strings.formatSpannable("account.account_unlock.unlock_success_title").toString(),
                dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString(),
            )
            // Pressing the positive button is what the test expects to end the activity.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
            // The component of the next started intent names MainActivity.
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
