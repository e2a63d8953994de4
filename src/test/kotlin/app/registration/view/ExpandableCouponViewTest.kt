/*
 * Robolectric tests for the expandable coupon view. A tap toggles its inner expandable field open
 * and shut, and restoring saved view state can open the field but never closes an open one. Each
 * tap check first runs the main looper forward so that posted work and animations finish before
 * the expanded flag is read.
 */
package app.registration.view

import android.app.Application
import android.os.Looper
import android.os.Parcelable
import android.util.SparseArray
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExpandableCouponViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the main looper by one second of simulated time, running everything posted within
     * that window.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tapOpensThenClosesTheCouponField() {
        val view = ExpandableCouponView(context)

        view.performClick()
        settle()
        assertTrue(view.binding.expandable.isExpanded)

        view.performClick()
        settle()
        assertFalse(view.binding.expandable.isExpanded)
    }

    /**
     * Android saves and restores view state only for views that have an id. Every view gets the
     * same COUPON_ID, so state saved from one view is keyed where another view restores it.
     */
    private fun couponView() = ExpandableCouponView(context).apply { id = COUPON_ID }

    private fun savedState(view: ExpandableCouponView) =
        SparseArray<Parcelable>().also { view.saveHierarchyState(it) }

    @Test
    fun restoredStateOpensTheFieldButNeverClosesIt() {
        val openState = savedState(couponView().apply { binding.expandable.setExpanded(true, false) })
        val closedState = savedState(couponView())

        val restored = couponView()
        restored.restoreHierarchyState(openState)
        assertTrue(restored.binding.expandable.isExpanded)

        // Restoring the closed state after the open one still leaves the field expanded.
        restored.restoreHierarchyState(closedState)
        assertTrue(restored.binding.expandable.isExpanded)
    }

    private companion object {
        const val COUPON_ID = 4242
    }
}
