/*
 * A static composition local holding the typography, which is a new d_2 when nothing provides one.
 */
package vc

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The design system's typography local.
 */
object f_2 {

    @JvmField
    val a: ProvidableCompositionLocal<d_2> = staticCompositionLocalOf { d_2() }
}
