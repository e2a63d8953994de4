/*
 * Builds the top bar by hand against a raw Composer: a Row holding the item's icon and title is
 * wrapped in a composable lambda, which is then invoked directly with the composer the caller
 * passes in. A null modifier falls back to the empty Modifier.
 */
package topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.IconItem

/** The top bar: the item's icon (a tap hands the item to onIconClick) and its title. */
object TopBars {
    @JvmStatic
    fun topBar(
        item: IconItem,
        modifier: Modifier?,
        backgroundColor: Long,
        onIconClick: Function1<*, *>,
        actions: Any?,
        trailing: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // onIconClick arrives with star-projected types, so it is cast to accept Any? before it
        // can be called with the item.
        @Suppress("UNCHECKED_CAST")
        val click = onIconClick as Function1<Any?, Any?>
        val content: @Composable () -> Unit = {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(item.icon.resId),
                    item.icon.contentDescription,
                    Modifier.clickable { click(item) }.padding(12.dp)
                )
                // A null title is shown as an empty text rather than left out.
                Text(item.title.orEmpty())
            }
        }
        // The content lambda is invoked as a (Composer, Int) function so it runs inside the
        // caller's composition; the 0 passes no changed-parameter bits.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
