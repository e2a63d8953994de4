package Eb

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * What a contract screen shows over its content while a new load runs [a] (a composable taking the
 * composer's two arguments): by default a small progress circle at the top.
 */
class j_2 @JvmOverloads constructor(
    @JvmField val a: Function2<Composer, Int, Unit> = defaultContent(),
) {
    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun defaultContent(): Function2<Composer, Int, Unit> {
            val content: @Composable () -> Unit = {
                Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.TopCenter) {
                    CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                }
            }
            return content as Function2<Composer, Int, Unit>
        }
    }
}
