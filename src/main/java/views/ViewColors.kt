package views

import android.view.View
import app.common.util.CommonUtils

/** The colour a theme attribute resolves to in this view's theme. */
fun View.resolveColor(attr: Int): Int = CommonUtils.resolveColor(this, attr)
