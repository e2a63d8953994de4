package app.ui.handlers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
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
    val state: MutableState<Any?>,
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
                val parent = coords.parentLayoutCoordinates
                val parentOffset = parent?.localPositionOf(coords, Offset.Zero) ?: Offset.Zero
                // Each axis is rounded to the nearest pixel, e.g. (10.6, -3.4) becomes (11, -3).
                val offset = IntOffset(
                    parentOffset.x.roundToInt(),
                    parentOffset.y.roundToInt()
                )
                this.state.value = offset
                kotlin.Unit
            }
            1 -> {
                // Recebe um Boolean e salva no state.
                this.state.value = arg as Boolean
                kotlin.Unit
            }
            2 -> {
                this.state.value = true
                kotlin.Unit
            }
            else -> {
                this.state.value = true
                kotlin.Unit
            }
        }
    }
}
