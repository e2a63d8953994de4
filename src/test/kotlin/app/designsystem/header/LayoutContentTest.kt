/*
 * Checks, under Robolectric, where LayoutContent places its middle slot when the header is
 * expanded. The helper composes the header in a new ComponentActivity, inside a Box that records
 * the full width. It gives the three slots fixed-size boxes and reads the middle box's left edge
 * and width from layout callbacks. The test then expects that edge to lie half the middle width
 * left of the header's centre.
 */
package app.designsystem.header

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutContentTest {

    private val scope = object : DsGlobalHeaderScope {}

    /** Renders the header and returns the middle slot's left edge, its width and the header's width. */
    private fun middleSlotPosition(expanded: Boolean): Triple<Float, Int, Int> {
        // These -1 values stay if a layout callback never runs. With all three at -1 the expected
        // edge is (-1 / 2 - -1 / 2) = 0f against an actual -1f, so the assertion fails rather than
        // passing by accident.
        var middleX = -1f
        var middleWidth = -1
        var headerWidth = -1
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.onGloballyPositioned { headerWidth = it.size.width }) {
                LayoutContent(
                    expanded,
                    { Box(Modifier.size(40.dp)) },
                    scope,
                    {
                        Box(
                            Modifier.size(100.dp).onGloballyPositioned {
                                middleX = it.positionInRoot().x
                                middleWidth = it.size.width
                            },
                        )
                    },
                    { Box(Modifier.size(20.dp)) },
                ).Content()
            }
        }
        // Runs the pending main-looper work, so composition, layout and the position callbacks
        // fill the three variables before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(middleX, middleWidth, headerWidth)
    }

    @Test
    fun expandedHeaderCentresTheMiddleSlotOnTheFullWidth() {
        val (middleX, middleWidth, headerWidth) = middleSlotPosition(expanded = true)

        // Both halves use integer division before the float conversion; for example, a 1080 px
        // header and a 263 px slot give 540 - 131 = 409f.
        assertEquals((headerWidth / 2 - middleWidth / 2).toFloat(), middleX)
    }
}
