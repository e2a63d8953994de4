package qc

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The design system's composition local of the corner shapes ([a_2]). */
object b_2 {

    @JvmField
    val a: ProvidableCompositionLocal<a_2> = staticCompositionLocalOf { a_2() }
}
