package dialog

import androidx.annotation.AttrRes

/**
 * Content of a plain alert dialog: title, message, the label of its single button and an optional
 * icon given as a theme attribute.
 */
data class DialogUiState(
    val title: CharSequence,
    val description: CharSequence? = null,
    val buttonText: CharSequence? = null,
    @AttrRes
    val iconAttr: Int? = null
)
