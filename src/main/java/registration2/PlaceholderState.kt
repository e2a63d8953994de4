package registration2

import android.text.Spannable

/**
 * A text row: the (clickable) text, its font, size and colour attributes and an optional side
 * margin dimension.
 */
data class PlaceholderState(
    val text: Spannable,
    val fontAttr: Int,
    val textSizeRes: Int,
    val colorAttr: Int,
    val marginRes: Int? = null,
)
