package styles

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView

/** Looks shared by the text views the app builds as buttons in code. */
object ViewStyles {

    /** A remote-message button: one centred bold line. */
    @JvmStatic
    fun applyButtonStyle(button: TextView) {
        button.gravity = Gravity.CENTER
        button.setTypeface(button.typeface, Typeface.BOLD)
        button.maxLines = 1
    }
}
