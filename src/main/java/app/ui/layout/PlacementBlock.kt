/*
 * Places one placeable according to a fixed mode: most modes call a placement helper at zero
 * offset, while mode 6 computes a packed position itself and handles right-to-left layout.
 */
package app.ui.layout

import Y2.f_2
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.unit.LayoutDirection
import k1.i_2
import kotlin.jvm.internal.Lambda

class PlacementBlock(
    private val placeable: S_2,
    private val mode: Int
) : Lambda<Unit>(1),
    Function1<Q_2, Unit> {
    override fun invoke(p1: Q_2) {
        when (mode) {
            1, 2, 9, 10, 13, 14 -> Q_2.d(p1, placeable, 0, 0)
            3 -> Q_2.h(p1, placeable, 0, 0)
            6 -> {
                // Offsets are packed with x in the high 32 bits and y in the low 32 bits.
                val offset = i_2.b
                // When the direction is not Ltr and p1.b() is nonzero, x is mirrored as p1.b()
                // minus placeable.a minus the offset x, e.g. 100 - 30 - 10 = 60, while y is kept.
                if (p1.a() != LayoutDirection.Ltr && p1.b() != 0) {
                    val relative = f_2.c(
                        p1.b() - placeable.a - (offset shr 32).toInt(),
                        (offset and 0xffffffffL).toInt()
                    )
                    // The mirrored position is then shifted by placeable.e, adding its x and y
                    // halves separately.
                    placeable.e0(
                        f_2.c(
                            (relative shr 32).toInt() + (placeable.e shr 32).toInt(),
                            (relative and 0xffffffffL).toInt() + (placeable.e and 0xffffffffL).toInt()
                        ),
                        0f,
                        null,
                    )
                } else {
                    // Otherwise the offset is added to placeable.e component by component, with no
                    // mirroring.
                    placeable.e0(
                        f_2.c(
                            (offset shr 32).toInt() + (placeable.e shr 32).toInt(),
                            (offset and 0xffffffffL).toInt() + (placeable.e and 0xffffffffL).toInt()
                        ),
                        0f,
                        null,
                    )
                }
            }
            else -> Q_2.g(p1, placeable, 0, 0)
        }
    }
}
