/*
 * Inflates the item_help_support layout into an ItemHelpSupportBinding, requiring an icon and then
 * a title child. Whichever is missing first is reported by resource name in a
 * NullPointerException.
 */
package help.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.SharedUtils
import com.norrivia.menu.R
import databinding.ItemHelpSupportBinding

public object ItemHelpSupportBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHelpSupportBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHelpSupportBinding {
        val root = inflater.inflate(R.layout.item_help_support, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Holds the id of the view currently looked up, so a failure reports which one is missing.
        var missingId = R.id.icon
        val icon: ImageView? = SharedUtils.findChildViewById(root, R.id.icon)
        if (icon != null) {
            missingId = R.id.title
            val title: TextView? = SharedUtils.findChildViewById(root, R.id.title)
            if (title != null) {
                // The icon is only checked for presence; the binding holds the LinearLayout root
                // and the title.
                return ItemHelpSupportBinding(root as LinearLayout, title)
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
