/*
 * Builds the bonus title binding. It inflates the title layout, attaches it if asked, requires the
 * header label view and wraps it with the root.
 */
package bonus.ui

import com.norrivia.user.feature_bonus.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import databinding.ItemBonusTitleBinding

internal object BonusTitleBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusTitleBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemBonusTitleBinding {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params.
        val root = inflater.inflate(R.layout.view_bonus_title, parent, false)
        // attachToParent true with a null parent throws at the !!.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // If the call for this id returns null, it throws naming the missing view's resource.
        val headerLabelView = c_2.E(root, R.id.header_label_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.header_label_view))
        // The cast expects the layout root to be a LinearLayout.
        return ItemBonusTitleBinding(root as LinearLayout, headerLabelView)
    }

}
