package rc

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The design system's composition locals: the colour tokens ([a]) and the spacing tokens ([f]).
 */
object a_2 {

    @JvmField
    val a: ProvidableCompositionLocal<sc.a_2> = staticCompositionLocalOf { sc.a_2() }

    @JvmField
    val f: ProvidableCompositionLocal<pc.a_2> = staticCompositionLocalOf { pc.a_2() }
}
