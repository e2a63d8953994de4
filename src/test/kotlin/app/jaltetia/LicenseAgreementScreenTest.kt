package app.jaltetia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.content.state.ContentData
import app.napoleon.JalteTia
import app.napoleon.license.LicenseAgreementUiState
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import org.junit.Assert.assertEquals
import testhosts.LoopbackHttpServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** The licence agreement screen, which renders LicenseScreen over the view model of the started graph; a licence is accepted by its row. */
@RunWith(RobolectricTestRunner::class)
class LicenseAgreementScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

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
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val screen = LicenseAgreementScreen()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            val viewModel = screen.viewModel.value as LicenseAgreementViewModel
            // The config's licences, each as the user server holds it.
            idleUntil { viewModel.stateFlow.value is ContentData }
            assertEquals(listOf(JalteTia(JalteTiaType.CASINO, false, true)), ((viewModel.stateFlow.value as ContentData).data as LicenseAgreementUiState).licenses)

            // The casino row's toggle accepts the licence; the continue row sends the licences.
            fun clickable() = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            idleUntil { clickable().any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
            clickable().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { ((viewModel.stateFlow.value as ContentData).data as LicenseAgreementUiState).licenses.single().isAccepted }
            clickable().single { node -> node.all().any { "continuePlaying" in it.config.getOrNull(SemanticsProperties.Text).toString() } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { activity.isFinishing && server.received.any { it.requestLine.startsWith("POST") } }

            val post = server.received.single { it.requestLine.startsWith("POST") }
            assertTrue(post.requestLine, "playerLicence" in post.requestLine)
            assertTrue(post.body, post.body.contains("casino") && post.body.contains("\"isLocked\":true"))
            assertTrue(activity.isFinishing)
        }
    }
}
