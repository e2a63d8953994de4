/*
 * Inflates item_setting_notifications into its binding after checking three children in order:
 * container, icon and title. The first one not found ends the checks, and its resource name goes
 * into a NullPointerException. When attachToParent is true, parent must be non-null.
 */
package settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.SharedUtils
import com.norrivia.menu.R
import databinding.ItemSettingNotificationsBinding

public object ItemSettingNotificationsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSettingNotificationsBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSettingNotificationsBinding {
        val root = inflater.inflate(R.layout.item_setting_notifications, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Holds the id of the view currently looked up, so a failure reports which one is missing.
        var missingId = R.id.container
        // The container is looked up only to confirm that it exists; it is not passed to the
        // binding.
        val container: ImageView? = SharedUtils.findChildViewById(root, R.id.container)
        if (container != null) {
            missingId = R.id.icon
            val icon: ImageView? = SharedUtils.findChildViewById(root, R.id.icon)
            if (icon != null) {
                missingId = R.id.title
                val title: TextView? = SharedUtils.findChildViewById(root, R.id.title)
                if (title != null) {
                    // The root is cast to ConstraintLayout, so a different root type in the layout
                    // throws ClassCastException here.
                    return ItemSettingNotificationsBinding(root as ConstraintLayout, icon, title)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
