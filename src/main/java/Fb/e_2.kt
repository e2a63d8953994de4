package Fb

import androidx.compose.runtime.State
import app.navigation4.w_2

/**
 * A value a contract screen derives from a state: of the screen state, [kind] 0 the state itself,
 * 1 whether it has content, 2 its content's key; of a state holding the screen state, 3 whether it
 * is loading, 4 its content, 5 its failure.
 */
class e_2(private val state: State<*>, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val screen = state.value as w_2
        return when (kind) {
            0 -> screen
            1 -> screen.b != null
            2 -> xc.v_2(screen.d)
            3 -> screen.a
            4 -> screen.b
            else -> screen.c
        }
    }
}
