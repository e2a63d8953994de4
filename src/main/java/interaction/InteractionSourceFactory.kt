package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** A hand-compiled composable's remembered interaction source: a new one, stored in the composer's current slot. */
object InteractionSourceFactory {
    @JvmStatic
    fun create(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
