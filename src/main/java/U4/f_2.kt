package U4

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composables the hand-built composables call by short names, the composer and default mask passed by hand. */
object f_2 {

    /** One row of a section's list: [item]'s text; a tap hands the row to [onItemClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun l(item: ko.q_2, onItemClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                item.a.orEmpty(),
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) },
                color = Color(rc.a_2.a.current.b3().toULong()),
                style = vc.f_2.a.current.a.t(),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * One cell of the levels row around [content] (a composable taking the composer's two arguments):
     * the highlighted one gets a ring; bit 2 of [defaults] leaves [modifier] at its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun i(
        isFirst: Boolean,
        isHighlighted: Boolean,
        modifier: Modifier?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val cell: @Composable () -> Unit = {
            var cellModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
            if (isHighlighted) {
                cellModifier = cellModifier.border(2.dp, Color(rc.a_2.a.current.b3().toULong()), CircleShape).padding(2.dp)
            }
            Box(cellModifier, contentAlignment = Alignment.Center) {
                (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (cell as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The loading placeholder of a tab without a grid (jackpot prizes and rules): a rounded grey block
     * the list's width; bit 0 of [defaults] leaves [modifier] at its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun j(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) {
        val content: @Composable () -> Unit = {
            val outer = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
            Box(
                outer.fillMaxWidth().padding(16.dp).height(120.dp)
                    .background(Color(0x1F000000), RoundedCornerShape(8.dp)),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Animates [view] out: after [startDelay] ms, over [duration] ms with [interpolator], to [alpha]
     * and the [translationY] and [translationX] offsets; the caller adds the end action.
     */
    @JvmStatic
    fun z(
        view: View,
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        alpha: Float,
        translationY: Float,
        translationX: Float,
    ): ViewPropertyAnimator =
        view.animate().setStartDelay(startDelay).setDuration(duration).setInterpolator(interpolator)
            .alpha(alpha).translationY(translationY).translationX(translationX)
}
