package Fa

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A top bar's button slot: [kind] 0 the list bar's back button, 2 the details bar's close button; a click passes
 * [onAction] the click (Unit), as the app's other one-argument click callbacks get it.
 */
class q_2(private val kind: Int, private val onAction: Function1<Any?, Unit>) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val icon = if (kind == 0) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close
        val content: @Composable () -> Unit = {
            Image(icon, null, Modifier.clickable { onAction(Unit) }.padding(12.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
