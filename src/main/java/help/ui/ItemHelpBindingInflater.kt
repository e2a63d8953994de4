/*
 * Inflates the item_help layout and wraps it in an ItemHelpBinding. Required children are looked
 * up one at a time, in the order divider, icon, title. The first one that is absent stops the
 * chain and is named in a NullPointerException.
 */
package help.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.SharedUtils
import com.norrivia.common.view.NorriviaTextView
import com.norrivia.menu.R
import databinding.ItemHelpBinding

public object ItemHelpBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHelpBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHelpBinding {
        // Inflating with attach set to false returns the row itself rather than the parent. A
        // non-null parent is then needed only when attachToParent is true.
        val root = inflater.inflate(R.layout.item_help, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Holds the id of the view currently looked up, so a failure reports which one is missing.
        var missingId = R.id.dividerView
        val dividerView: View? = SharedUtils.findChildViewById(root, R.id.dividerView)
        if (dividerView != null) {
            missingId = R.id.icon
            val icon: ImageView? = SharedUtils.findChildViewById(root, R.id.icon)
            if (icon != null) {
                missingId = R.id.title
                val title: NorriviaTextView? = SharedUtils.findChildViewById(root, R.id.title)
                if (title != null) {
                    // The icon is only checked for presence; the binding keeps the root, the
                    // divider and the title.
                    return ItemHelpBinding(root as ConstraintLayout, dividerView, title)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
