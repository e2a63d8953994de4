/*
 * Opens the account activity on the self-exclusion screen with a loopback user server behind it,
 * taps the footer's period input, and checks that the bottom sheet it opens peeks at its full
 * laid-out height. The server, event logger, login and account config are set before the activity
 * is built. The test then idles the main looper, waits for the presenter's config, clicks, and
 * finds the sheet by its tag in the fragment's parent manager.
 */
package app.exclusion

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ExclusionSheetExpandedTest {

    @After
    fun tearDown() {
        // Clears the global Koin graph after each test, so the next test's setup does not meet
        // this test's definitions.
        stopKoin()
    }

    @Test
    fun thePeriodSheetShowsWhole() {
        // Every request gets the same 200 answer with an empty success payload, so whatever the
        // exclusion screen asks the user server for, it gets a well-formed reply.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            // The intent's screen data picks the responsible-gambling exclusion screen with the
            // SELF_EXCLUSION type, so the container fragment below has to be an ExclusionFragment.
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(
                    ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION, ExclusionArgsData(ExclusionType.SELF_EXCLUSION)),
                ),
            )
            // setup() drives the activity through create, start and resume before the fragment is
            // read.
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // Runs the tasks the activity queued on the main looper, such as the fragment
            // transaction that adds the exclusion screen.
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as ExclusionFragment
            // The click comes only after the presenter holds a config; until then the footer input
            // is tapped on a screen whose data has not arrived.
            idleUntil { fragment.presenter.config != null }
            fragment.binding!!.footerSetPeriodInputView.performClick()
            // Lets the sheet's show transaction run, so findFragmentByTag finds it on the next
            // line.
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = fragment.parentFragmentManager.findFragmentByTag("ExclusionBottomSheetFragment") as ExclusionBottomSheetFragment

            // The shown dialog's sheet container peeks at its whole height, so the collapsed sheet shows all its rows.
            val container = sheet.requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            // Before the first layout the container's height is 0, so comparing at that point
            // would not test the peek height.
            idleUntil { container.height > 0 }
            // Expected first: the peek height must equal the measured height exactly. Any smaller
            // peek would leave rows below the fold while the sheet is collapsed.
            assertEquals(container.height, BottomSheetBehavior.from(container).peekHeight)
        }
    }
}
