package views

import android.view.View
import app.common.util.CommonUtils

/** Runs [action] once, at the view's next global layout. */
fun View.onGlobalLayout(action: (View) -> Unit) = CommonUtils.onGlobalLayout(this, action)

/** Sets the view's layout width in px. */
fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}
