/*
 * Draws the indicator for one tab from a DsTabPosition and a color. The tab's width and start are
 * each passed to the same call together with animationSpec. The values that come back size and
 * shift the indicator, which is drawn with the given color.
 */
package app.ui.tabs

import C0.i_2
import C0.l_2
import X.A_2
import X.f_2
import X.l0_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material.I_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TabIndicator {
    /**
     * Default for the animationSpec parameter of drawIndicator when the caller gives none.
     */
    val indicatorSpec: l0_2<k1.e_2> = f_2.t(150, 0, A_2.a, 2)

    @Composable
    fun drawIndicator(
        tabPosition: DsTabPosition,
        color: Color,
        modifier: l_2 = i_2.a,
        animationSpec: X.l_2<k1.e_2> = indicatorSpec,
    ) {
        // Width and start are given the same animationSpec, so a caller's own spec applies to both
        // values alike.
        val currentTabWidth = X.i_2.a(tabPosition.width, animationSpec)

        val indicatorOffset = X.i_2.a(tabPosition.start, animationSpec)

        // The indicator takes the animated tab width and is shifted by the animated tab start
        I_2.c(
            a_2.g(d_2.i(d_2.k(modifier, C0.a_2.g, 2), currentTabWidth.value), indicatorOffset.value, 0),
            color,
            2
        )
    }

}
