package views

import android.widget.TextView
import app.common.util.AppUtils

/**
 * Sets [drawableRes] as the start drawable, sized to the [sizeRes] dimension; null clears it.
 */
fun TextView.setCompoundDrawableSized(drawableRes: Int?, sizeRes: Int) =
    AppUtils.setCompoundDrawableSized(this, drawableRes, sizeRes)
