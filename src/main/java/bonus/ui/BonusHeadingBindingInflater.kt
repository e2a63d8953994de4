/*
 * Inflates the bonus heading layout, whose root must be a TextView, and passes that one view as
 * both fields of a TextPairSecondaryBinding.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding3.TextPairSecondaryBinding
import functions.TriFunction

object BonusHeadingBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, TextPairSecondaryBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        addToParent: Boolean,
    ): TextPairSecondaryBinding {
        val root: View? = layoutInflater.inflate(2131558602, viewGroup, false)
        if (addToParent) {
            viewGroup!!.addView(root)
        }
        if (root == null) {
            throw NullPointerException("rootView")
        }
        // Any other root type fails here with a ClassCastException.
        val textView = root as TextView
        return TextPairSecondaryBinding(textView, textView)
    }
}
