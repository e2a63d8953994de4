package measure

import app.theme3.ThemeResolver
import textwidth.RestrictionTextMeasurer

/**
 * Tells whether a restriction text fits on one line of the screen width, measured as a bonus card
 * draws it.
 */
class IndexedSubscriptionAction(private val resProvider: ThemeResolver) {

    fun fits(text: CharSequence): Boolean {
        val measurer = RestrictionTextMeasurer(resProvider)
        val width = measurer.paint.measureText(text, 0, text.length) + measurer.horizontalPadding
        return width < resProvider.context.resources.displayMetrics.widthPixels
    }
}
