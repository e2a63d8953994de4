package viewext

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat

/** View helpers: a tint filter from a colour resource, and showing a view. */
object ViewExtensions {

    @JvmStatic
    fun tintFilter(view: View, colorRes: Int): ColorFilter =
        PorterDuffColorFilter(ContextCompat.getColor(view.context, colorRes), PorterDuff.Mode.SRC_IN)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
