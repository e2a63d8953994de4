/*
 * Hosts TransactionsMenuScreen in a bare FragmentActivity with a fixed account config and reads
 * the texts from its Compose semantics tree. The expected labels come from the graph's
 * TextFormatter. The test polls until both appear and then checks that they are shown in that
 * order.
 */
package app.transactions.menu

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransactionsMenuScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Walks the unmerged semantics tree depth first, listing a node's own texts before its
     * children's, so the list follows tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun menuShowsOneEntryPerConfiguredTransactionKind() {
        fixedAccountConfig()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = TransactionsMenuScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val strings = GlobalContext.get().get<TextFormatter>()
        val expected = listOf(strings.format2("transaction_type_transactions"), strings.format2("transaction_type_casino_and_games"))
        // The ComposeView's first child is the composition root, and through it the test reaches
        // the semantics owner.
        val root = (screen.requireView() as ComposeView).getChildAt(0) as RootForTest
        val deadline = System.currentTimeMillis() + 30_000
        var shown = emptyList<String>()
        // The content arrives asynchronously. Each turn idles the main looper, keeps only the
        // expected labels, and stops once both are seen or 30 seconds pass.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode).filter { it in expected }
            if (shown.size == expected.size) break
            Thread.sleep(20)
        }

        assertEquals(expected, shown)
    }
}
