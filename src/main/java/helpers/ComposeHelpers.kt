package helpers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/** Compose helpers for hand-built composables. */
object ComposeHelpers {
    /** The value [factory] makes, remembered across recreation through [saver]; keyed on [inputs]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaved(inputs: Array<Any?>, saver: Saver<*, *>, factory: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? {
        var result: Any? = null
        val content: @Composable () -> Unit = {
            result = rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { factory.invoke() as Any }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return result
    }

    /** Keeps content clear of the system bars. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
