package views

import android.view.LayoutInflater
import android.view.View
import app.common.util.CommonUtils

/** The layout inflater of the view's context (CommonUtils.layoutInflater, as the custom views call it from here). */
fun layoutInflater(view: View): LayoutInflater = CommonUtils.layoutInflater(view)
