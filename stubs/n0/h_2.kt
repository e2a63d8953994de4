// Stand-in for compose material's pull-refresh nested scroll connection (compose material is not served): drags the content down or back up through onPull, flings end through onRelease.
package n0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class h_2(
    private val onPull: (Float) -> Float,
    private val onRelease: (Float) -> Float,
    private val enabled: Boolean,
) : NestedScrollConnection {

    /** An upward drag first takes back what was pulled. */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (enabled && source == NestedScrollSource.Drag && available.y < 0f) Offset(0f, onPull(available.y)) else Offset.Zero

    /** A downward drag the list did not use pulls. */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (enabled && source == NestedScrollSource.Drag && available.y > 0f) Offset(0f, onPull(available.y)) else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity = Velocity(0f, onRelease(available.y))
}
