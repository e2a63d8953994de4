package spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws its text in [typeface] (when given) and at [textSize] pixels (when given). */
class CustomTypefaceSpan(
    private val typeface: Typeface?,
    private val textSize: Int?,
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        if (typeface != null) paint.typeface = typeface
        if (textSize != null) paint.textSize = textSize.toFloat()
    }
}
