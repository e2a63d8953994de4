package listitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * An item surface's content: the [leading] slot, the [content] slot (centred when [selected], else at the start) in the
 * room left, and the [trailing] slot, in one row. Slots are composable bodies called with the composer's arguments.
 */
class ItemContent(
    private val selected: Boolean,
    private val leading: Any?,
    private val interactions: ItemInteractions,
    private val content: Any?,
    private val trailing: Any?,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                (leading as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0)
                Box(
                    Modifier.weight(1f),
                    contentAlignment = if (selected) Alignment.Center else Alignment.CenterStart,
                ) {
                    (content as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0)
                }
                (trailing as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0)
            }
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
