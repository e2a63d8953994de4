package views

import android.view.View
import app.common.util.CommonUtils

/** Sets [tag] as the view's content description (the tag UI tests find it by). */
fun View.setContentDescriptionText(tag: String) = CommonUtils.setContentDescriptionText(this, tag)
