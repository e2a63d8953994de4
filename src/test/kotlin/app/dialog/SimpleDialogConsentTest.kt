/*
 * Tests the consent card that the screen navigator routes as a dialog over the account host. The
 * first test waits for the card's texts and checks all four are set. It then taps the positive
 * button and reads the stored consent flag straight from shared preferences. The second test opens
 * the card, recreates the activity as a configuration change would, and expects the restored
 * dialog stack to show the card again.
 */
package app.dialog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.consent.userEventLoggerInGraph
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class SimpleDialogConsentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRoutedConsentCardShowsItsTextsAndMoreSavesTheConsent() {
        online()
        userEventLoggerInGraph()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The login screen only gives the dialog a live account host to open over.
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()

        // The navigator comes from the started Koin graph and opens the dialog type with no
        // arguments.
        GlobalContext.get().get<ScreenNavigator>()
            .navigate(host, UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG, null, Modality.UNSPECIFIED)

        var dialog: SimpleDialogFragment? = null
        // The dialog is looked up again on each poll until its title text is bound, since the
        // container may still be empty or changing.
        idleUntil {
            dialog = host.dialogNavigator().getContainerFragment() as? SimpleDialogFragment
            (dialog?.binding as FragmentSimpleDialogBinding?)?.dialogTitle?.text?.isNotEmpty() == true
        }
        val binding = dialog!!.binding as FragmentSimpleDialogBinding
        // Each of the title, message and both buttons must have non-empty text.
        listOf(binding.dialogTitle, binding.dialogMessage, binding.dialogNegativeButton, binding.dialogPositiveButton)
            .forEach { assertTrue(it.text.isNotEmpty()) }

        binding.dialogPositiveButton.performClick()

        val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        // The default is false, so this holds only if the positive tap wrote the flag.
        assertTrue(prefs.getBoolean(":napoleon_peltetro_consent_given", false))
        // The card offers no back navigation.
        assertFalse(dialog!!.hasBackNavigation())
    }

    @Test
    fun theOpenCardIsShownAgainWhenItsScreenIsRecreated() {
        online()
        userEventLoggerInGraph()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        // The controller is kept so the same test can recreate the activity.
        val controller = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup()
        GlobalContext.get().get<ScreenNavigator>()
            .navigate(controller.get(), UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG, null, Modality.UNSPECIFIED)
        idleUntil { controller.get().dialogNavigator().getContainerFragment() is SimpleDialogFragment }

        // A configuration change recreates the screen with the card still in its dialog stack.
        controller.recreate()
        // After recreate() the controller returns the new activity instance. Its restored fragment
        // gets a view only after the looper runs, hence the wait for a non-null view.
        idleUntil { controller.get().dialogNavigator().getContainerFragment()?.view != null }
        assertTrue(controller.get().dialogNavigator().getContainerFragment() is SimpleDialogFragment)
    }
}
