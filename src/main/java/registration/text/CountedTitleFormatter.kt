package registration.text

import android.text.SpannableStringBuilder
import base.list.BaseUiMapper
import com.bumptech.glide.c_2
import localization3.TextFormatter

class CountedTitleFormatter(
    localizationManager: TextFormatter,
    i: Int
) : BaseUiMapper(localizationManager, i) {

    // Adds the count in brackets after the label when it is positive
    fun formatCountedTitle(number: Int, label: String): SpannableStringBuilder =
        if (number > 0) {
            // A positive number gets "(number)" after the formatted label, for example 3 gives
            // "(3)". Zero or negative returns the label alone.
            SpannableStringBuilder(formatSpannable(label)).also {
                c_2.o(it)
            }.append("($number)")
        } else {
            formatSpannable(label)
        }

}
