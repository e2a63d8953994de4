package app.exclusion

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.featureflags3.emptyUserFeatureAccountConfig
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.navigation.UserScreenType
import exclusiondialog.ExclusionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            fixedAccountConfig(emptyUserFeatureAccountConfig().copy(pelteTroSelfExclusionPeriods = listOf(TimeOutPeriodType.PERMANENT)))
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(
                    ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION, ExclusionArgsData(ExclusionType.SELF_EXCLUSION)),
                ),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as ExclusionFragment
            idleUntil { fragment.presenter.config != null }

            fragment.binding!!.footerSetPeriodInputView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = fragment.parentFragmentManager.findFragmentByTag("ExclusionBottomSheetFragment") as ExclusionBottomSheetFragment
            val rows = sheet.requireView().findViewById<ViewGroup>(com.norrivia.user.feature_account.R.id.exclusion_sheet_rows)!!
            assertEquals(1, rows.childCount)
            rows.getChildAt(0).performClick()
            idleUntil { fragment.presenter.stateStore.currentState().selectedPeriod == TimeOutPeriodType.PERMANENT }

            fragment.binding!!.footerButton.performClick()
            idleUntil { host.supportFragmentManager.allFragments().any { it is ExclusionDialog } }
            val shown = host.supportFragmentManager.allFragments()
            assertTrue(shown.toString(), shown.any { it is ExclusionDialog })
            val dialog = shown.single { it is ExclusionDialog }
            val args = dialog.requireArguments().getParcelable<ExclusionDialogArgsData>("args_data")
            assertNotNull(args)
            assertEquals(ExclusionType.SELF_EXCLUSION, args!!.type)
            assertEquals(TimeOutPeriodType.PERMANENT, args.timeOutPeriod)

            // The dialog shows the self exclusion's consequences; confirming sends the open-ended self exclusion.
            dialog as ExclusionDialog
            idleUntil { dialog.binding?.exclusionDialogBottomList?.childCount == 5 }
            dialog.binding!!.exclusionDialogPositiveButton.performClick()
            idleUntil { server.received.any { it.requestLine.contains("selfExcludePlayer") } }
            val sent = server.received.first { it.requestLine.contains("selfExcludePlayer") }
            assertTrue(sent.body, sent.requestLine.startsWith("POST") && !sent.body.contains("validUntil"))
        }
    }
}
