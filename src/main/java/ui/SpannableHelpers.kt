package ui

import android.text.SpannableStringBuilder

/**
 * Spannable helpers of the list mappers.
 */
object SpannableHelpers {

    /**
     * Maps each item to text and joins the texts, separated by ", ", into one spannable, so spans of the
     * mapped texts are kept.
     */
    @JvmStatic
    fun <T> mapWith(items: Iterable<T>, transform: (T) -> CharSequence): CharSequence =
        items.joinTo(SpannableStringBuilder(), transform = transform)
}
