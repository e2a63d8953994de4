package app.ui.handlers

import androidx.compose.ui.layout.LayoutCoordinates
import geometry.Point2D
import offsetmath.pixelOffsetOf
import runtime.PrefsWriter
import kotlin.math.roundToInt

/**
 * Callback genérico que atualiza um PrefsWriter.
 *
 * kind = 0 — Recebe LayoutCoordinates e salva a posição relativa ao pai, arredondada em pixels.
 * kind = 1 — Recebe um Boolean e salva no estado.
 * kind = 2 — Salva true no estado.
 * outros  — Salva true no estado.
 */
class StateUpdateCallback(
    val state: PrefsWriter,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Always returns Unit, and writes exactly one value to state per call; kinds other than 0 and
     * 1 ignore arg.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Posição das coordenadas dentro do pai (ou zero sem pai)
                val coords = arg as LayoutCoordinates
                // Without a parent the stored offset is zero.
                val parent = coords.F()
                val parentOffset = parent?.f(coords, Point2D.Zero) ?: Point2D.Zero
                // Each axis is rounded to the nearest pixel, e.g. (10.6, -3.4) becomes (11, -3).
                val offset = pixelOffsetOf(
                    parentOffset.x.roundToInt(),
                    parentOffset.y.roundToInt()
                )
                this.state.setValue(offset)
                kotlin.Unit
            }
            1 -> {
                // Recebe um Boolean e salva no state.
                this.state.setValue(arg as Boolean)
                kotlin.Unit
            }
            2 -> {
                this.state.setValue(true)
                kotlin.Unit
            }
            else -> {
                this.state.setValue(true)
                kotlin.Unit
            }
        }
    }
}
