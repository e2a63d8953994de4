/*
 * Builds the version row binding from a layout whose root must be a TextView; that one view serves
 * as both the binding root and its text field.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.norrivia.menu.R
import databinding.ItemVersionBinding

object VersionInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemVersionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemVersionBinding {
        val view = inflater.inflate(R.layout.item_version, parent, false)
        if (attachToParent) parent.addView(view)
        if (view == null) throw NullPointerException("rootView")
        // Any other root type throws ClassCastException.
        val textView = view as TextView
        return ItemVersionBinding(textView, textView)
    }
}
