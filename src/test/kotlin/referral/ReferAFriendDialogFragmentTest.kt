/*
 * Hosts the refer-a-friend dialog in a bare Robolectric activity with FREE-type argument data. It
 * checks the dialog's title and description against what the graph's localization manager produces
 * for the same keys. The texts appear only after background work, so the test polls the main
 * looper until the title is filled or ten seconds pass.
 */
package referral

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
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
import referafriend2.ReferAFriendTypeResolver
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
class ReferAFriendDialogFragmentTest {

    @After
    fun tearDown() {
        // Koin's global context outlives the test in this JVM, so it is stopped here to let the
        // next test start its own graph.
        stopKoin()
    }

    @Test
    fun theInviteShowsItsTitleAndTheFreeReferralText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ReferAFriendDialogFragment().apply {
            arguments = bundleOf(
                "args_data" to ReferAFriendDialogArgsData(
                    "7", "ANA10", "ana", null, false, "Ana", ReferAFriendGlobalType.FREE, null,
                    NumberFormat.getInstance(), "EUR", null, 10.0,
                ),
            )
        }
        // commitNow attaches the dialog synchronously, so requireView on the next line already has
        // the inflated view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        val title = dialog.requireView().findViewById<TextView>(R.id.dialogTitleView)!!
        // The dialog's texts are mapped off the main thread once it resumes.
        val deadline = System.currentTimeMillis() + 10_000
        // The sleep gives the background mapping time to run, and idle() runs whatever it posted
        // to the main looper; if the deadline passes, the assertion below fails on the still-empty
        // title.
        while (title.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The expected strings come from the same resolver the app's graph provides, so the
        // assertions do not depend on any particular translation.
        val texts = GlobalContext.get().get<ReferAFriendTypeResolver>().localizationManager
        assertEquals(texts.formatSpannable("label_raf_general_title", "Ana").toString(), title.text.toString())
        val description = dialog.requireView().findViewById<TextView>(R.id.dialogDescriptionView)!!
        // Only a prefix match, so text appended after the FREE description does not fail the test.
        assertTrue(description.text.toString().startsWith(texts.formatSpannable("label_raf_popup_free_description").toString()))
    }
}
