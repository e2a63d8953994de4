/*
 * Plain data for one piece of text with an optional typeface, colour, size, link URL, clickable id
 * and click callbacks.
 */
package app.text.spans

import android.graphics.Typeface

data class SpannablePart(
    val text: CharSequence,
    val typeface: Typeface? = null,
    val textColor: Int? = null,
    val textSize: Int? = null,
    val linkUrl: String? = null,
    val clickableId: String? = null,
    internal val clickListener: (() -> Unit)? = null,
    internal val longClickListener: (() -> Unit)? = null,
)
