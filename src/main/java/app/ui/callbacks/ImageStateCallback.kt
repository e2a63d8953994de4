package app.ui.callbacks

import androidx.compose.runtime.MutableState

/**
 * Marks an image as loaded. [kind] 2 is the main bonus card image, 3 its overlay.
 */
class ImageStateCallback(
    private val loaded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loaded.value = true
    }
}
