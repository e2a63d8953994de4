/*
 * Checks a three-tab navigator built by MultiStackNavigatorFactory on a plain FragmentActivity.
 * Switching tabs records the order in which tabs were used, and back at a tab's root returns to
 * the tab used before it. navigationState.secondary holds that order, oldest first, and popBack
 * returns false when only one tab is left.
 */
package app.navigation3

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiStackNavigatorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun backLeavesATabForTheOneUsedBeforeIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.app_container })
        val roots = mutableMapOf<Int, Fragment>()
        // The root factory records each fragment it makes under its tab index, so the test can see
        // which tabs have been built. The result is cast because the test reads navigationState.
        val navigator = MultiStackNavigatorFactory(3, activity) { index -> Fragment().also { roots[index] = it } }
            .invoke() as MultiStackNavigator
        val selected = mutableListOf<Int>()
        navigator.onTabSelected = { selected += it }
        activity.supportFragmentManager.executePendingTransactions()

        navigator.switchToStack(2, true)
        activity.supportFragmentManager.executePendingTransactions()
        // Tab 0 is showing at the start, so after switching to 2 the history is [0, 2]; tab 1 was
        // never visited and does not appear.
        assertEquals(listOf(0, 2), navigator.navigationState.secondary)
        assertTrue(roots.containsKey(2))

        // Back at tab 2's root leaves tab 2 and shows tab 0 again; back at the last tab's root
        // is left to the activity.
        assertTrue(navigator.popBack())
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf(0), navigator.navigationState.secondary)
        assertFalse(navigator.popBack())
    }
}
