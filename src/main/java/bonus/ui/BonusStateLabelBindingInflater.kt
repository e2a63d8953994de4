/*
 * Builds the bonus state label binding. It inflates the label layout, attaches it if asked,
 * requires its single text view and wraps it with the root.
 */
package bonus.ui

import com.norrivia.user.feature_bonus.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import databinding.ItemBonusStateLabelBinding

internal object BonusStateLabelBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusStateLabelBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemBonusStateLabelBinding {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params.
        val root = inflater.inflate(R.layout.view_bonus_state_label, parent, false)
        // A true attachToParent with a null parent throws at the !!.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // If the call for this id returns null, it throws with the id's resource name.
        val labelTextView = c_2.E(root, R.id.label_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.label_text_view))
        // The root must be a LinearLayout, or the cast throws.
        return ItemBonusStateLabelBinding(root as LinearLayout, labelTextView)
    }

}
