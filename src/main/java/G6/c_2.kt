package G6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/** Compose helpers the hand-built composables call with their composer. */
object c_2 {

    /**
     * The value [init] builds, remembered across recompositions and saved with [saver] across recreation; a new value
     * is built when [inputs] change. Bit 2 of [defaults] is the saver key left at its default, as every caller does.
     */
    @JvmStatic
    fun X(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<Any?>, composer: Composer, changed: Int, defaults: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Any? = {
            rememberSaveable(*inputs, saver = saver as Saver<Any, out Any>, init = init as () -> Any)
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Any?).invoke(composer, 0)
    }

    /** The modifier [element] alone, as a screen's outer modifier. */
    @JvmStatic
    fun a0(element: Modifier): Modifier = Modifier.then(element)
}
