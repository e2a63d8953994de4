/*
 * Hosts the licence agreement row in a ComposeView, finds its two clickable semantics nodes and
 * invokes them directly. The toggle must report the licence with its new value, and the read-more
 * link must start the browser activity with the licence URL. Nodes are read from the unmerged
 * semantics tree of the compose root found under the window's decor view.
 */
package content

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui4.setComposeContent
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import license.LicenseAgreement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The licence preferences' row: no screen of the sources hosts it yet, so the test hosts it as the app's compose
 * screens are hosted (setComposeContent).
 */
@RunWith(RobolectricTestRunner::class)
class LicenseAgreementContentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns a depth-first list of this node and all its descendants, each parent before its
     * children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Returns the first view, searched depth-first, that is a compose root, or null when none is
     * attached.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    @Test
    fun theToggleReportsTheLicenceWithItsNewValueAndReadMoreOpensTheLicenceUrl() {
        val changes = mutableListOf<Pair<LicenseAgreement, Boolean>>()
        val license = LicenseAgreement(JalteTiaType.DICE, accepted = false)
        // The callback records each reported licence and checked value in changes.
        val body = licenseAgreementContent(license, "https://licences.example.com/dice") { l, checked -> changes += l to checked }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Hosted as the app's compose screens are: their host gives the navigator and texts.
        val view = ComposeView(activity).also { activity.setContentView(it) }
        setComposeContent(view, ViewCompositionStrategy.DisposeOnDetachedFromWindow) { body() }
        // Lets the composition run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
        val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // single fails unless exactly one clickable node carries a toggle state, and the next line
        // likewise needs exactly one other clickable node.
        val toggle = clickable.single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val readMore = clickable.single { it != toggle }

        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        readMore.config[SemanticsActions.OnClick].action!!.invoke()

        // Exactly one change is recorded: the licence, created unaccepted, is reported as now
        // checked.
        assertEquals(listOf(license to true), changes)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        val args = started.getParcelableExtra<SingleFragmentActivityArgsData>("activity_args_data")!!
        assertEquals("https://licences.example.com/dice", (args.screenData.data as BrowserFragmentArgsData).url)
    }
}
