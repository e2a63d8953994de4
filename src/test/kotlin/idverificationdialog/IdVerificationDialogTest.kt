/*
 * Opens UserAccountActivity on the forgot-password screen for a logged-in user with a fixed
 * account config. From there it navigates modally to the ID verification dialog through the
 * activity's navigation provider. The test waits for the dialog's title and compares the title and
 * take-photo texts with the formatter's strings. It then clicks take-photo and waits until a
 * KycOverviewFragment shows up anywhere in the fragment tree.
 */
package idverificationdialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.mappers.NavigationProvider
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.R
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import kycoverview.KycOverviewFragment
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
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class IdVerificationDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns the fragment followed by all of its descendants, depth-first and in pre-order.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun showsItsTextsAndTakePhotoOpensTheIdVerification() {
        loggedIn()
        fixedAccountConfig()
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // Runs the main looper's pending work so that the activity has finished starting before
        // navigation.
        shadowOf(Looper.getMainLooper()).idle()
        (host as NavigationProvider).provideNavigationProvider()!!.navigate(host, UserDialogScreenType.ID_VERIFICATION_DIALOG, null, Modality.MODAL)
        // A function rather than a value, so every call reads the fragment tree as it is at that
        // moment.
        fun fragments() = host.supportFragmentManager.fragments.flatMap { it.withChildren() }
        // Gives null while no dialog or view exists yet, which is what lets the waits below poll
        // it.
        fun text(id: Int) = fragments().filterIsInstance<IdVerificationDialog>().firstOrNull()?.view?.findViewById<TextView>(id)?.text?.toString()
        // Waits for non-empty text, not just a view, because the title may be filled in after the
        // view is created.
        idleUntil { !text(R.id.id_verification_title).isNullOrEmpty() }

        val strings = GlobalContext.get().get<TextFormatter>()
        assertEquals(strings.formatSpannable("label_id_verification_dialog_title").toString(), text(R.id.id_verification_title))
        assertEquals(strings.formatSpannable("label_id_verification_dialog_take_photo").toString(), text(R.id.id_verification_take_photo))
        // first() and !! make the test fail outright if the dialog or its button has gone by this
        // point.
        fragments().filterIsInstance<IdVerificationDialog>().first().view!!.findViewById<TextView>(R.id.id_verification_take_photo)!!.performClick()
        // The click hands off to navigation asynchronously, so the test polls for the KYC fragment
        // instead of checking straight away.
        idleUntil { fragments().any { it is KycOverviewFragment } }
        assertTrue(fragments().any { it is KycOverviewFragment })
    }
}
