package scaling

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Sizes a button's text to fit it: the dialog buttons' labels shrink rather than wrap or clip. */
object ScaleSizeCalculator {

    /** Turns on uniform auto-sizing of [view]'s text (its size follows the view's bounds). */
    fun setCalculatedSize(view: TextView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
