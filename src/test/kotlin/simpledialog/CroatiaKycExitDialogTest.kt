/*
 * Robolectric test of SimpleDialogFragment in a plain FragmentActivity. It checks that the
 * dialog's title and positive button show the exit texts, looked up through the presenter mapper's
 * localizationManager. It then checks that clicking the positive button finishes the activity.
 */
package simpledialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norrivia.games.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CroatiaKycExitDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheExitTextsAndThePositiveButtonLeavesKyc() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SimpleDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work posted to the main looper, so the presenter has filled the views before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The expected texts come from the localization manager the screen itself uses, so the
        // test holds whatever the translations say.
        val strings = (fragment.getPresenter() as SimpleDialogPresenter).mapper.localizationManager
        val root = fragment.requireView()
        assertEquals(
            strings.formatSpannable("label_croatia_kyc_popup_exit_title").toString(),
            root.findViewById<TextView>(R.id.dialog_title)!!.text.toString(),
        )
        assertEquals(
            strings.formatSpannable("label_croatia_kyc_popup_exit_action_confirm").toString(),
            root.findViewById<TextView>(R.id.dialog_positive_button)!!.text.toString(),
        )
        // The activity must not be finishing before the click, or the final assertion would prove
        // nothing.
        assertFalse(activity.isFinishing)

        root.findViewById<TextView>(R.id.dialog_positive_button)!!.performClick()

        assertTrue(activity.isFinishing)
    }
}
