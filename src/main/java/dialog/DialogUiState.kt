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
) {
    /**
     * The four fields with the default mask the decompiled callers pass after them
     * (imagepicker.LazyProvider kind 14); every field is given, so the mask changes nothing.
     */
    constructor(
        title: CharSequence,
        description: CharSequence?,
        buttonText: CharSequence?,
        @AttrRes iconAttr: Int?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(title, description, buttonText, iconAttr)
}
