package app.ui.handlers

import animation.AnimationSpecs
import animation.OffsetAnimatable
import coroutines.TaskScope
import pixel.PixelOffset
import runtime.PrefsWriter

class OffsetResetCoroutine(
    private val state: OffsetAnimatable,
    private val offset: PrefsWriter
) {
    suspend fun reset(scope: TaskScope) {
        // The target is read when the coroutine runs, so a change between launch and start is
        // picked up.
        state.animateTo(offset.value as PixelOffset, AnimationSpecs.springSpec(400.0f, null, 5))
    }
}
