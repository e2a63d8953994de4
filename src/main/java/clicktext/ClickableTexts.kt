/*
 * Shows Compose's ClickableText from code that holds a Composer rather than a composable scope,
 * passing each tap's character offset to onClick. A null modifier or style falls back to Modifier
 * or TextStyle.Default, and bits of defaults replace softWrap, overflow and maxLines with fixed
 * values.
 */
package clicktext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Text whose taps hand the tapped character offset to onClick. */
object ClickableTexts {
    @JvmStatic
    fun clickableText(
        text: AnnotatedString,
        modifier: Modifier?,
        style: TextStyle?,
        softWrap: Boolean,
        overflow: Int,
        maxLines: Int,
        onTextLayout: Any?,
        onClick: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as Function1<Int, Any?>
        // Bit 8 forces softWrap true, bit 16 forces Clip and bit 32 lifts the line limit. For
        // example, defaults 40 (8 + 32) keeps only the passed overflow.
        val content: @Composable () -> Unit = {
            ClickableText(
                text = text,
                modifier = modifier ?: Modifier,
                style = style ?: TextStyle.Default,
                softWrap = if (defaults and 8 != 0) true else softWrap,
                overflow = if (defaults and 16 != 0) TextOverflow.Clip else toTextOverflow(overflow),
                maxLines = if (defaults and 32 != 0) Int.MAX_VALUE else maxLines,
                onClick = { offset -> click(offset) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The int is matched against each TextOverflow's hash code, and any value that matches none of
     * the three becomes Clip.
     */
    private fun toTextOverflow(value: Int): TextOverflow =
        listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)
            .firstOrNull { it.hashCode() == value } ?: TextOverflow.Clip
}
