package Fb

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

/** The contract screen's defaults: [a] its transition spec, a 300 ms fade whatever the states it goes between. */
object b_2 {
    @JvmField
    val a: Function4<Any?, Any?, Composer, Int, FiniteAnimationSpec<Float>> = { _, _, _, _ -> tween(300) }
}
