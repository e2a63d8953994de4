package Eb

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A contract screen's loading content [a] (a composable taking the composer's two arguments): by default a centred progress circle. */
class f_2 @JvmOverloads constructor(
    @JvmField val a: Function2<Composer, Int, Unit> = defaultContent(),
) {
    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun defaultContent(): Function2<Composer, Int, Unit> {
            val content: @Composable () -> Unit = {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            return content as Function2<Composer, Int, Unit>
        }
    }
}
