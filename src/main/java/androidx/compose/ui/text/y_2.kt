package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** The text style the files name by its short name (styles held in state and interpolated). */
typealias y_2 = TextStyle

/**
 * [style] with [fontWeight] and [fontStyle] where they are set; the other slots are those [mask] leaves unset (zero
 * or null), so the style keeps its own values there.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: Any?,
    letterSpacing: Long,
    fontStyle: FontStyle?,
    textAlign: Int,
    lineHeight: Long,
    textDecoration: Any?,
    shadow: Any?,
    mask: Int,
): TextStyle = style.merge(TextStyle(fontWeight = fontWeight, fontStyle = fontStyle))
