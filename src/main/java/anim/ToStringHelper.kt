package anim

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** Slot helpers of the hand-built composables. */
object ToStringHelper {
    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
