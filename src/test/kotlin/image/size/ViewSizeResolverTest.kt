/*
 * Tests ViewSizeResolver.size() in three cases. Fixed layout params resolve at once. A view with
 * only MATCH_PARENT suspends until it is laid out and a pre-draw pass runs. While it waits, the
 * resolver's pre-draw listener does not cancel the frame. The waiting cases start size()
 * unconfined and undispatched, so it runs on the test thread until it suspends, before the test
 * drives the view.
 */
package image.size

import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewSizeResolverTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun fixedWidthLessPaddingAndWrapContentHeightResolveAtOnce() {
        val view = ImageView(context).apply {
            // Worked example: a width of 200 minus the left and right padding of 8 each gives 184.
            // The WRAP_CONTENT height gives UndefinedDimension, and the vertical padding is not
            // used.
            layoutParams = ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(8, 4, 8, 4)
        }

        // No layout pass happens here, so returning at all shows the size resolved without
        // waiting.
        val size = runBlocking { ViewSizeResolver(view, subtractPadding = true).size() }

        assertEquals(Size2(PixelDimension(184), UndefinedDimension), size)
    }

    @Test
    fun unmeasuredViewWaitsForThePreDrawPass() {
        val view = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        @Suppress("OPT_IN_USAGE")
        val pending = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            ViewSizeResolver(view, subtractPadding = false).size()
        }
        assertFalse(pending.isCompleted)

        // Gives the view a measured 300 by 120; padding is not subtracted in this case.
        view.layout(0, 0, 300, 120)
        // The pre-draw callback resumes the waiting coroutine. Being Unconfined, it finishes on
        // this thread before await is reached.
        view.viewTreeObserver.dispatchOnPreDraw()

        assertEquals(Size2(PixelDimension(300), PixelDimension(120)), runBlocking { pending.await() })
    }

    @Test
    fun waitingForTheSizeLetsTheFrameDraw() {
        val view = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        @Suppress("OPT_IN_USAGE")
        val pending = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            ViewSizeResolver(view, subtractPadding = false).size()
        }

        // dispatchOnPreDraw answers true when a listener cancels the frame.
        assertFalse(view.viewTreeObserver.dispatchOnPreDraw())
        // Cancels the coroutine in case it is still waiting, so it does not outlive the test.
        pending.cancel()
    }
}
