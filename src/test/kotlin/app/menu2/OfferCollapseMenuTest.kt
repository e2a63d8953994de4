/*
 * Opens the league display settings screen in SingleFragmentActivity under Robolectric and clicks
 * its first row through Compose semantics. It then checks the stored offer collapse state. Rows
 * are reached through MenuListFragment's RecyclerView, whose ComposeView children expose their
 * semantics roots. The only check is on MenuSettingsInteractor from the Koin graph, which must end
 * up holding COLLAPSED.
 */
package app.menu2

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.providers.model.MenuOfferCollapseStateType
import com.norrivia.menu.settings.navigation.SettingsScreenType
import menuinteractors.MenuSettingsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** The offer collapse selector: the settings' league display screen in the single-screen host. */
@RunWith(RobolectricTestRunner::class)
class OfferCollapseMenuTest {

    @After
    fun tearDown() {
        // Koin's global context outlives a single test; stopping it here lets the next test's
        // start begin a new one.
        stopKoin()
    }

    @Test
    fun pickingAnOfferCollapseStateInTheLeagueDisplayScreenKeepsIt() {
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(SettingsScreenType.LEAGUE_DISPLAY), false),
        )
        // setup() runs the activity through create, start and resume, so the fragment is added
        // before rows() is polled.
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        // rows() yields null until the fragment, its view and the RecyclerView all exist. It casts
        // each ComposeView's first child to RootForTest to reach the root of that row's semantics
        // tree.
        fun rows() = activity.supportFragmentManager.fragments.filterIsInstance<MenuListFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(app.R.id.recyclerView)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.filterIsInstance<ComposeView>()?.map { ((it as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode }
        // The list is filled after the screen starts, so the test waits until two bound rows are
        // on screen.
        idleUntil { rows()?.size == 2 }

        // Collects OnClick actions depth-first, with a node's own action ahead of its children's.
        fun clicks(node: SemanticsNode): List<() -> Boolean> =
            listOfNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) + node.children.flatMap(::clicks)
        // single() fails if the first row exposes no click action or more than one, so the test
        // relies on exactly one clickable element in that row.
        clicks(rows()!![0]).single().invoke()

        // The result is read from the interactor the screen writes to, not from the row's rendered
        // state.
        assertEquals(MenuOfferCollapseStateType.COLLAPSED, GlobalContext.get().get<MenuSettingsInteractor>().offerCollapseState)
    }
}
