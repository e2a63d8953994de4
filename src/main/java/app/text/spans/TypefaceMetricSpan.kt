/*
 * Applies a typeface and an optional text size, in pixels, to the text it covers. It makes the
 * same change when drawing and when measuring, so layout matches what is drawn.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceMetricSpan(
    private val typeface: Typeface?,
    private val textSize: Int? = null,
) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        textSize?.let { ds.textSize = it.toFloat() }
        // Set even when null, which clears any typeface the paint had.
        ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        textSize?.let { paint.textSize = it.toFloat() }
        paint.typeface = typeface
    }
}
