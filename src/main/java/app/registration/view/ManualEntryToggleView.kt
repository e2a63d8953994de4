/*
 * Wraps one inflated TextView in a FrameLayout, exposes it through a binding and tags it with a
 * fixed content-description identifier.
 */
package app.registration.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.common.util.CommonUtils
import app.ui.binding2.ComponentBinding

class ManualEntryToggleView(context: Context) : FrameLayout(context, null, 0) {
    val binding: ComponentBinding

    init {
        val rootView: View? = LayoutInflater.from(context).inflate(R.layout.manual_entry_toggle_view, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must be a TextView; any other root type throws ClassCastException here,
        // after it has already been added.
        val toggleView = rootView as TextView
        binding = ComponentBinding(toggleView, toggleView, 0)
        CommonUtils.setContentDescriptionText(toggleView, "manualEntryToggle")
    }
}
