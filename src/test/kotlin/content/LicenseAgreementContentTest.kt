package content

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.compose.resources.LocalStringResources
import app.integration.BoldMarkupFormatter
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import license.LicenseAgreement
import links.LinkItem
import links.LinkTarget
import navigation.LocalNavigator
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The licence preferences' row: no screen of the sources hosts it yet, so the test gives it what a host provides
 * (the graph's string formatter and a navigator that records the URLs it is asked to open).
 */
@RunWith(RobolectricTestRunner::class)
class LicenseAgreementContentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    @Test
    fun theToggleReportsTheLicenceWithItsNewValueAndReadMoreOpensTheLicenceUrl() {
        val opened = mutableListOf<String>()
        val changes = mutableListOf<Pair<LicenseAgreement, Boolean>>()
        val navigator = object : Navigator {
            override fun open(item: LinkItem, target: LinkTarget) = Unit
            override fun openUrl(url: String, title: String) {
                opened += url
            }
        }
        val license = LicenseAgreement(JalteTiaType.DICE, accepted = false)
        val body = licenseAgreementContent(license, "https://licences.example.com/dice") { l, checked -> changes += l to checked }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(
                LocalStringResources provides GlobalContext.get().get<BoldMarkupFormatter>(),
                LocalNavigator provides navigator,
            ) { body() }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val toggle = clickable.single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val readMore = clickable.single { it != toggle }

        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        readMore.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf(license to true), changes)
        assertEquals(listOf("https://licences.example.com/dice"), opened)
    }
}
