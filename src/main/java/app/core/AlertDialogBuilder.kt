package app.core

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Puts a prepared drawable on a view as its background; list holders use it to set the re-rounded
 * background of a row.
 */
class AlertDialogBuilder(val resources: Resources) {

    var drawable: Drawable? = null

    fun applyTo(view: View) {
        view.background = drawable
    }
}
