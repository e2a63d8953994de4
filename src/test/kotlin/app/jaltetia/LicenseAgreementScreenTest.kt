package app.jaltetia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.annotation.Config
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.navigation.UserScreenType
import org.koin.core.context.GlobalContext
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.content.state.ContentData
import app.content.state.LoadingData
import app.napoleon.JalteTia
import app.napoleon.license.LicenseAgreementUiState
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import org.junit.Assert.assertEquals
import testhosts.LoopbackHttpServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/**
 * The licence agreement screen, which renders LicenseScreen over the view model of the started graph, opened by the
 * navigator on the main screen; a licence is accepted by its row.
 */
@RunWith(RobolectricTestRunner::class)
class LicenseAgreementScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Each round moves the clock on by a frame, so the screen draws its new state. */
    private val frame = Duration.ofMillis(16)

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    @Test
    @Config(qualifiers = "h2000dp")
    fun acceptingALicenceByItsRowAndContinuingSendsItToTheUserServerAndLeaves() {
        fixedAccountConfig()
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""") { request ->
            if (request.requestLine.startsWith("GET") && "playerLicence" in request.requestLine) {
                """{"success":true,"data":{"casino":{"isLocked":false,"isProtected":true}}}"""
            } else {
                """{"success":true,"data":null}"""
            }
        }.use { server ->
            userServerAt(server.baseUrl + "user/")
            loggedIn()
            // The main screen observes the signed-in user before the licence screen asks for its own.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            GlobalContext.get().get<ScreenNavigator>().navigate(activity, UserScreenType.NAPOLEON_LICENSE, null, Modality.UNSPECIFIED)
            idleUntil(frame) { activity.fragments().any { it is LicenseAgreementScreen } }
            val screen = activity.fragments().filterIsInstance<LicenseAgreementScreen>().single()
            val viewModel = screen.viewModel.value as LicenseAgreementViewModel
            // The config's licences, each as the user server holds it.
            idleUntil(frame) { viewModel.stateFlow.value is ContentData }
            assertEquals(listOf(JalteTia(JalteTiaType.CASINO, false, true)), ((viewModel.stateFlow.value as ContentData).data as LicenseAgreementUiState).licenses)

            // The casino row's toggle accepts the licence; the continue row sends the licences.
            // Each look lays the screen out again, so the list's rows are measured (as HomeQuickLinksTest does).
            fun clickable() = screen.requireView().composeRoot()!!.also { (it as View).requestLayout() }.semanticsOwner.unmergedRootSemanticsNode.all()
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            idleUntil(frame) { clickable().any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
            clickable().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil(frame) { ((viewModel.stateFlow.value as ContentData).data as LicenseAgreementUiState).licenses.single().isAccepted }
            clickable().single { node -> node.all().any { "continuePlaying" in it.config.getOrNull(SemanticsProperties.Text).toString() } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Continuing goes back from the screen: the main screen drops it, or closes when it was its tab's only one.
            fun left() = activity.isFinishing || activity.fragments().none { it is LicenseAgreementScreen }
            idleUntil(frame) { left() && server.received.any { it.requestLine.startsWith("POST") } }

            val post = server.received.single { it.requestLine.startsWith("POST") }
            assertTrue(post.requestLine, "playerLicence" in post.requestLine)
            assertTrue(post.body, post.body.contains("casino") && post.body.contains("\"isLocked\":true"))
            assertTrue(activity.fragments().toString(), left())
        }
    }

    @Test
    fun aFailedLicenceRequestLeavesTheScreenLoadingAndTheAppRunning() {
        // What no coroutine handles ends on the worker thread's default handler (on a device, a crash).
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        fixedAccountConfig()
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":null}""", { if ("playerLicence" in it.requestLine) 500 else 200 }).use { server ->
            userServerAt(server.baseUrl + "user/")
            loggedIn()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            GlobalContext.get().get<ScreenNavigator>().navigate(activity, UserScreenType.NAPOLEON_LICENSE, null, Modality.UNSPECIFIED)
            idleUntil(frame) { activity.fragments().any { it is LicenseAgreementScreen } }
            val viewModel = activity.fragments().filterIsInstance<LicenseAgreementScreen>().single().viewModel.value as LicenseAgreementViewModel
            // The licence request answers 500: the view model's load ends with it, crashing nothing, and the screen
            // stays as it was.
            idleUntil(frame) { viewModel.backgroundScope.coroutineContext.job.children.none() }
            assertTrue(server.received.any { "playerLicence" in it.requestLine })
            assertEquals(emptyList<Throwable>(), uncaught)
            assertEquals(LoadingData, viewModel.stateFlow.value)
            assertTrue(activity.fragments().any { it is LicenseAgreementScreen } && !activity.isFinishing)
        }
        Thread.setDefaultUncaughtExceptionHandler(previous)
    }
}
