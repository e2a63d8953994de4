package textstyle

import androidx.compose.ui.text.style.TextAlign

/**
 * The text alignment whose value is [value], in Compose's numbering (1 left, 2 right, 3 centre, 4 justify, 5 start,
 * 6 end), as the hand-built rows pass it.
 */
fun TextAlignment(value: Int): TextAlign = TextAlign.values()[value - 1]
