/*
 * Exercises a fragment stack navigator bound to an activity whose content view is a FrameLayout
 * with id app_container. The test pushes two tagged fragments, checks that a repeated top tag is
 * refused, then pops back and checks that the root cannot be popped. Pending fragment transactions
 * are run after each change that succeeds, so the stack tags and the current container fragment
 * are read after the commit.
 */
package app.navigation3

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.R
import com.google.common.reflect.e_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentStackNavigatorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun activityScreenStackIgnoresTheSameTopAndKeepsItsRoot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The content view gives the activity a container view with id app_container before
        // anything is pushed.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.app_container })
        val fragmentManager = activity.supportFragmentManager
        val navigator = e_2.v0(activity).value

        val root = Fragment()
        assertTrue(navigator.pushFragment(root, "root"))
        fragmentManager.executePendingTransactions()
        // Pushing the tag already on top does nothing.
        assertFalse(navigator.pushFragment(Fragment(), "root"))
        val details = Fragment()
        assertTrue(navigator.pushFragment(details, "details"))
        fragmentManager.executePendingTransactions()

        // getStackTags lists tags root first, in the order they were pushed.
        assertEquals(listOf("root", "details"), navigator.getStackTags())
        assertSame(details, navigator.getContainerFragment())
        assertTrue(navigator.hasFragments())

        // popFragment returns true while a screen sits above the root.
        assertTrue(navigator.popFragment())
        fragmentManager.executePendingTransactions()
        assertEquals(listOf("root"), navigator.getStackTags())
        assertSame(root, navigator.getContainerFragment())
        // The activity's root screen is not removable: back at the root is left to the activity.
        assertFalse(navigator.popFragment())
        // hasFragments is false once only the root is left, so it counts only screens above the
        // root.
        assertFalse(navigator.hasFragments())
    }
}
