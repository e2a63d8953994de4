package Eb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A contract screen's content [a]: a composable taking the screen's content, the list state its list
 * scrolls with (scrolled back to the top when the content's key changes) and the composer's two
 * arguments. By default it draws nothing.
 */
class g_2 @JvmOverloads constructor(
    @JvmField val a: Function4<Any?, Any?, Composer, Int, Unit> = defaultContent(),
) {
    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun defaultContent(): Function4<Any?, Any?, Composer, Int, Unit> {
            val content: @Composable (Any?, Any?) -> Unit = { _, _ -> }
            return content as Function4<Any?, Any?, Composer, Int, Unit>
        }
    }
}
