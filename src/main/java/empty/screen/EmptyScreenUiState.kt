/*
 * Holds the optional content of an empty screen: its kind, image and button tint attributes, texts
 * and button label.
 */
package empty.screen

import androidx.annotation.AttrRes

data class EmptyScreenUiState(
    val type: EmptyScreenType? = null,
    @AttrRes val imageAttr: Int? = null,
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val buttonLabel: CharSequence? = null,
    @AttrRes val buttonTintColorAttr: Int? = null,
)
