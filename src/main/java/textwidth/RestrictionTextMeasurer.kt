package textwidth

import android.text.TextPaint
import app.theme3.ThemeResolver

/**
 * Measures restriction text as a bonus card draws it: the bold card font at the small body size,
 * and the card's horizontal padding on both sides.
 */
class RestrictionTextMeasurer(resProvider: ThemeResolver) {

    val paint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        typeface = resProvider.getTypeface(2130970467)
        textSize = resProvider.getDimensionPixelSize2(2131166177).toFloat()
    }

    /** Left plus right padding of the card, 16 dp each. */
    val horizontalPadding: Int = (resProvider.context.resources.displayMetrics.density * 32).toInt()
}
