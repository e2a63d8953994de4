/*
 * Inflates the common selector row without attaching it, adds it to the parent only when asked,
 * then builds the binding from the root and its checkbox and name children. If either child comes
 * back null, it throws NullPointerException naming that child's id.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.menu.R
import databinding.ItemSettingsCommonSelectorBinding

object SettingsSelectorInflater :
    (LayoutInflater, ViewGroup, Boolean) -> ItemSettingsCommonSelectorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemSettingsCommonSelectorBinding {
        val root = inflater.inflate(R.layout.item_settings_common_selector, parent, false)
        if (attachToParent) parent.addView(root)
        // Id of the child looked up last, reported when it is missing
        var missingId = R.id.checkboxView
        // missingId is advanced before each check, so the message names checkboxView when it is
        // null and tvName otherwise.
        val checkboxView = c_2.E(root, R.id.checkboxView) as ImageView?
        if (checkboxView != null) {
            missingId = R.id.tvName
            val tvName = c_2.E(root, R.id.tvName) as TextView?
            if (tvName != null) {
                // A layout root of any other type throws ClassCastException here.
                return ItemSettingsCommonSelectorBinding(root as LinearLayout, checkboxView, tvName)
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

}
