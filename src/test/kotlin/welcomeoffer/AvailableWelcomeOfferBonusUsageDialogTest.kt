/*
 * Checks that navigating to the welcome-offer bonus usage dialog shows the description and
 * wagering texts it was given. A Robolectric-built UserAccountActivity is the host, and the dialog
 * is opened as a modal through the host's navigation provider. The test then searches the whole
 * fragment tree, nested children included, until the dialog's binding exists.
 */
package welcomeoffer

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.mappers.NavigationProvider
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogArgsData
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.UserScreenType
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
class AvailableWelcomeOfferBonusUsageDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Depth-first list of this fragment followed by every fragment nested below it.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun theUsageDialogShowsItsContent() {
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)),
        )
        // setup() takes the activity through create, start and resume.
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // Runs what is waiting on the main looper, such as pending fragment transactions, before
        // navigating.
        shadowOf(Looper.getMainLooper()).idle()
        // Positional fields: the third is the description and the fourth the wagering text, both
        // checked at the end.
        val content = AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState("Welcome", null, "Use it on slots", "Wager 10x", "Got it")
        (host as NavigationProvider).provideNavigationProvider()!!.navigate(
            host, BonusDialogScreenType.WELCOME_OFFER_BONUS_USAGE, AvailableWelcomeOfferPromotionBonusUsageDialogArgsData(content), Modality.MODAL,
        )
        // The tree is searched again on each call, because the dialog may only be added later and
        // may sit under another fragment.
        fun dialog() = host.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<AvailableWelcomeOfferBonusUsageDialog>().firstOrNull()
        // Waits until the dialog is found and its binding is no longer null.
        idleUntil { dialog()?.binding != null }

        val binding = dialog()!!.binding!!
        assertEquals("Use it on slots", binding.welcomeOfferUsageDescription.text.toString())
        assertEquals("Wager 10x", binding.welcomeOfferUsageWageringDescription.text.toString())
    }
}
