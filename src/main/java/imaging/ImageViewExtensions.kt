package imaging

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

/**
 * Shows the drawable when one is given; a null drawable hides the view.
 */
fun ImageView.setOptionalImageDrawable(@DrawableRes drawableRes: Int?) {
    isVisible = drawableRes != null
    drawableRes?.let { setImageResource(it) }
}
