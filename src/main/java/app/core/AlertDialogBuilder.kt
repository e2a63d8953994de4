package app.core

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Puts a prepared drawable on a view as its background; list holders use it to set the re-rounded
 * background of a row.
 */
class AlertDialogBuilder(val resources: Resources) {

    var drawable: Drawable? = null

    /** Tint of a text view's compound icons; null leaves them as they are. */
    var tint: ColorStateList? = null

    fun applyTo(view: View) {
        view.background = drawable
        if (tint != null && view is TextView) {
            TextViewCompat.setCompoundDrawableTintList(view, tint)
        }
    }
}
