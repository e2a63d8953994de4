/*
 * Keeps one item surface's arguments, so the surface can be composed again from this function with
 * the same modifier, slots, colour and flags.
 */
package listitem

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.common.reflect.e_2

/** Recomposes an item surface with the arguments it was first composed with. */
class ItemRestarter(
    private val modifier: Modifier?,
    private val selected: Boolean,
    private val leading: Function3<*, *, *, *>?,
    private val content: Function3<*, *, *, *>?,
    private val trailing: Function3<*, *, *, *>?,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The int the caller passes is not used. The stored changed flags go on with their lowest bit
     * set, and defaults go on unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        e_2.itemSurface(modifier, selected, leading, content, trailing, color, composer, changed or 1, defaults)
}
