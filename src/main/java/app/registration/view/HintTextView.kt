/*
 * Wraps one inflated TextView in a FrameLayout, exposes it through a binding and gives it a small
 * smartphone icon as a compound drawable.
 */
package app.registration.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.common.util.AppUtils
import app.ui.binding2.ComponentBinding

class HintTextView(context: Context) : FrameLayout(context, null, 0) {
    val binding: ComponentBinding

    init {
        val rootView: View? = LayoutInflater.from(context).inflate(R.layout.hint_text_view, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must itself be a TextView; it serves as both the binding root and the
        // hint view.
        val hintView = rootView as TextView
        binding = ComponentBinding(hintView, hintView, 2)
        AppUtils.setCompoundDrawableSized(hintView, R.drawable.ico_smartphone, R.dimen.icon_small)
    }
}
