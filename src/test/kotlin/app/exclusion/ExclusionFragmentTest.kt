/*
 * Tests the self-exclusion flow, from the exclusion screen's period sheet through the confirmation
 * dialog to the request sent, against a loopback server. The first test opens the exclusion screen
 * directly in the account host. The second reaches it from the responsible-gambling menu's row.
 * The third does the same on the main screen. Each test uses pickThePeriodAndConfirm to choose the
 * sheet's only period, submit, read the dialog's args and confirm. Each then checks the
 * selfExcludePlayer request and how the screens close.
 */
package app.exclusion

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType
import com.norrivia.user.navigation.UserScreenType
import exclusiondialog.ExclusionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import peltetro.PelteTroMenuFragment
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ExclusionFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The host's fragments, with those its stacks (the modal overlay among them) hold as children. */
    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Test
    fun aPeriodPickedInTheSheetOpensTheConfirmationDialogWhichSendsTheExclusion() {
        // Every request gets an empty success, so each exclusion call succeeds.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig()
            // The host opens straight on the exclusion screen, with SELF_EXCLUSION as its type.
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(
                    ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION, ExclusionArgsData(ExclusionType.SELF_EXCLUSION)),
                ),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val args = pickThePeriodAndConfirm(host, host.screenNavigator.getContainerFragment() as ExclusionFragment)
            assertEquals(ExclusionType.SELF_EXCLUSION, args.type)
            // The sheet's only row gives the PERMANENT period.
            assertEquals(TimeOutPeriodType.PERMANENT, args.timeOutPeriod)

            // Confirming sends the open-ended self exclusion, once; once it is sent the exclusion screen closes.
            idleUntil { host.isFinishing }
            // single() fails unless exactly one selfExcludePlayer request was sent.
            val sent = server.received.single { it.requestLine.contains("selfExcludePlayer") }
            // With no validUntil in the body, the exclusion is sent without an end.
            assertTrue(sent.body, sent.requestLine.startsWith("POST") && !sent.body.contains("validUntil"))
        }
    }

    @Test
    fun theMenusSelfExclusionAsTimeOutWithAnOpenEndedPeriodSendsASelfExclusionWithNoEnd() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            // The test relies on the menu having one row per type in pelteTroMenuTypes, in that
            // order. That way indexOf gives the row to tap.
            val types = fixedAccountConfig().pelteTroMenuTypes
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_MENU)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val menu = host.screenNavigator.getContainerFragment() as PelteTroMenuFragment
            val rows = menu.binding!!.menuItemsContainer
            // Rows are tapped only once all of them are built.
            idleUntil { rows.childCount == types.size }
            rows.getChildAt(types.indexOf(PelteTroMenuType.SELF_EXCLUSION_AS_TIME_OUT)).performClick()
            idleUntil { host.screenNavigator.getContainerFragment() is ExclusionFragment }

            val args = pickThePeriodAndConfirm(host, host.screenNavigator.getContainerFragment() as ExclusionFragment)
            assertEquals(ExclusionType.SELF_EXCLUSION_AS_TIME_OUT, args.type)
            // An open-ended period leaves the dialog args without a time.
            assertEquals(null, args.time)
            // The confirm closes only the dialog: the exclusion screen stays over the menu to send the exclusion.
            idleUntil { host.supportFragmentManager.allFragments().none { it is ExclusionDialog } }
            assertTrue(host.screenNavigator.getContainerFragment() is ExclusionFragment)
            idleUntil { server.received.any { it.requestLine.contains("selfExcludePlayer") } }
            val sent = server.received.first { it.requestLine.contains("selfExcludePlayer") }
            // Even though this is the menu's time-out entry, the self-exclusion call carries no
            // end and no timeOutPlayer request is sent.
            assertTrue(sent.body, !sent.body.contains("validUntil") && server.received.none { it.requestLine.contains("timeOutPlayer") })
            // Once it is sent (and the player refreshed) the exclusion screen closes.
            idleUntil { host.isFinishing }
            assertTrue(host.isFinishing)
        }
    }

    @Test
    fun onTheMainScreenASentSelfExclusionClosesTheExclusionScreen() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            val types = fixedAccountConfig().pelteTroMenuTypes
            // The account's responsible-gambling row opens the menu on the main screen; its self exclusion row the exclusion.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The navigator from the started graph opens the menu over the main activity, where
            // screens sit inside nested fragment managers.
            GlobalContext.get().get<ScreenNavigator>().navigate(main, UserScreenType.RESPONSIBLE_GAMBLING_MENU, null, Modality.UNSPECIFIED)
            idleUntil { main.supportFragmentManager.allFragments().any { it is PelteTroMenuFragment } }
            // allFragments walks all nested child managers, so the menu is found wherever its
            // stack holds it.
            val rows = main.supportFragmentManager.allFragments().filterIsInstance<PelteTroMenuFragment>().single().binding!!.menuItemsContainer
            idleUntil { rows.childCount == types.size }
            rows.getChildAt(types.indexOf(PelteTroMenuType.SELF_EXCLUSION_AS_TIME_OUT)).performClick()
            idleUntil { main.supportFragmentManager.allFragments().any { it is ExclusionFragment } }

            pickThePeriodAndConfirm(main, main.supportFragmentManager.allFragments().filterIsInstance<ExclusionFragment>().single())
            // Once it is sent (and the player refreshed) the exclusion screen closes, back to the menu.
            idleUntil { main.supportFragmentManager.allFragments().none { it is ExclusionFragment } }
            // The closing screen must have sent the exclusion exactly once.
            assertEquals(1, server.received.count { it.requestLine.contains("selfExcludePlayer") })
            // On failure the message lists every fragment still shown.
            val shown = main.supportFragmentManager.allFragments()
            assertTrue(shown.toString(), shown.none { it is ExclusionFragment } && shown.any { it is PelteTroMenuFragment })
        }
    }

    /** Picks the sheet's only period, submits, and confirms the dialog that opens; returns the dialog's args. */
    private fun pickThePeriodAndConfirm(host: FragmentActivity, fragment: ExclusionFragment): ExclusionDialogArgsData {
        // The footer is tapped only after the presenter has its config.
        idleUntil { fragment.presenter.config != null }
        fragment.binding!!.footerSetPeriodInputView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is added to the fragment's parent manager under this tag. If it is missing,
        // the cast of null throws.
        val sheet = fragment.parentFragmentManager.findFragmentByTag("ExclusionBottomSheetFragment") as ExclusionBottomSheetFragment
        val rows = sheet.requireView().findViewById<ViewGroup>(com.norrivia.user.feature_account.R.id.exclusion_sheet_rows)!!
        // Exactly one period row is expected, which is why the first row is taken.
        assertEquals(1, rows.childCount)
        rows.getChildAt(0).performClick()
        // The submit below waits until the tap has stored PERMANENT as the selected period.
        idleUntil { fragment.presenter.stateStore.currentState().selectedPeriod == TimeOutPeriodType.PERMANENT }

        fragment.binding!!.footerButton.performClick()
        idleUntil { host.supportFragmentManager.allFragments().any { it is ExclusionDialog } }
        // single() fails if more than one confirmation dialog is open.
        val dialog = host.supportFragmentManager.allFragments().single { it is ExclusionDialog } as ExclusionDialog
        val args = dialog.requireArguments().getParcelable<ExclusionDialogArgsData>("args_data")
        assertNotNull(args)
        // The dialog shows the self exclusion's consequences.
        idleUntil { dialog.binding?.exclusionDialogBottomList?.childCount == 5 }
        dialog.binding!!.exclusionDialogPositiveButton.performClick()
        // The args are asserted non-null above, so the !! here cannot throw.
        return args!!
    }
}
