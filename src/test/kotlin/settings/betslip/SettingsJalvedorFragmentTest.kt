/*
 * Robolectric tests of the betslip settings screen, taken from the Koin graph and run in a plain
 * FragmentActivity. The fragment comes from MenuNavigatorScreens for SettingsScreenType.JALVEDOR
 * and is added with commitNow, so its view exists at once. Its list rows are ComposeViews, and the
 * tests read them through each one's semantics tree. One test flips the auto-accept switch through
 * its OnClick semantics action, then checks the shown state and what JalvedorSettingsInteractor
 * loads back. Another hands a typed stake to the screen's presenter, and a third saves empty
 * predefined stakes and reads them back.
 */
package settings.betslip

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.MenuNavigatorScreens
import com.norrivia.menu.models.MenuJalvedorPreferencesData
import com.norrivia.menu.settings.navigation.SettingsScreenType
import localization3.TextFormatter
import menuinteractors.JalvedorSettingsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class SettingsJalvedorFragmentTest {

    @After
    fun tearDown() {
        // Koin's global context lives on across tests in the same JVM. Stopping it lets the next
        // test's start register its graph again rather than find one already started.
        stopKoin()
    }

    /**
     * Flattens the tree depth-first, node before its children. A root with children A (with child
     * A1) and B gives [root, A, A1, B], so switchRow can search every node of a row.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The switch row showing [label] in the screen's list, as its merged semantics node. */
    private fun switchRow(list: RecyclerView, label: String): SemanticsNode? =
        (0 until list.childCount).map(list::getChildAt).filterIsInstance<ComposeView>()
            .mapNotNull { (it as ViewGroup).getChildAt(0) as? RootForTest }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }

    @Test
    fun flippingAutoAcceptOddsChangesSavesItAndShowsItOn() {
        val koin = GlobalContext.get()
        // The theme is set through also before setup(), so it applies before onCreate and the
        // fragment's views inflate with AppCompat theme attributes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // The screen is built with null arguments.
        val fragment = koin.get<MenuNavigatorScreens>().createFragment(SettingsScreenType.JALVEDOR, null)
        // commitNow runs the transaction synchronously, so requireView on the next line already
        // has the fragment's view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(app.R.id.recyclerView)!!
        // The label is looked up through TextFormatter by its key, so the match follows whatever
        // text the app shows for that key.
        val autoAccept = koin.get<TextFormatter>().format2("label_jalvedor_auto_accept_odds_changes")
        // The list binds its rows after the fragment is attached, so the test waits until the
        // switch row can be found.
        idleUntil { switchRow(list, autoAccept) != null }
        // The switch must start Off for the later On to show that the click changed it.
        assertEquals(ToggleableState.Off, switchRow(list, autoAccept)?.config?.get(SemanticsProperties.ToggleableState))

        // Invokes the row's click action as a tap would.
        switchRow(list, autoAccept)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The row is looked up again on each check, because a node read earlier only describes the
        // tree as it was then.
        idleUntil { switchRow(list, autoAccept)?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.On }

        assertEquals(ToggleableState.On, switchRow(list, autoAccept)?.config?.get(SemanticsProperties.ToggleableState))
        // The preferences come back through the same interactor the screen saves through.
        val stored = koin.get<JalvedorSettingsInteractor>().loadPreferences()
        assertTrue(stored.autoAcceptOddsChanges)
        // The other flag stays false, which shows the click changed only the auto-accept
        // preference.
        assertFalse(stored.clearJalvedorAfterPurchase)
    }

    @Test
    fun aTypedStakeReachesTheScreensPresenter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val fragment = GlobalContext.get().get<MenuNavigatorScreens>().createFragment(SettingsScreenType.JALVEDOR, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The fragment and its presenter are cast to the concrete screen types. There is no
        // assertion, so the test passes when IntInputCoroutine completes with "25" without
        // throwing.
        runBlocking { IntInputCoroutine((fragment as SettingsJalvedorFragment).getPresenter() as SettingsJalvedorBase, "25") }
    }

    @Test
    fun emptyPredefinedStakesLoadBackAsEmpty() {
        val interactor = GlobalContext.get().get<JalvedorSettingsInteractor>()
        // Both flags are false and the stake list is empty.
        interactor.savePreferences(MenuJalvedorPreferencesData(false, false, emptyList()))

        // List equality compares elements, so an empty stake list must load back as an empty list.
        assertEquals(emptyList<Number>(), interactor.loadPreferences().predefinedStakes)
    }
}
