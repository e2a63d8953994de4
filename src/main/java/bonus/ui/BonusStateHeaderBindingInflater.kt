/*
 * Builds the bonus state header binding by hand. It inflates the layout, attaches it if asked,
 * then requires the status and date text views and wraps them with the root. Callers invoke it
 * like a function wherever this inflater signature is accepted.
 */
package bonus.ui

import com.norrivia.user.feature_bonus.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import databinding.ItemBonusStateHeaderBinding

internal object BonusStateHeaderBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusStateHeaderBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemBonusStateHeaderBinding {
        // Passing the parent with attach false gives the root the parent's layout params without
        // adding it yet.
        val root = inflater.inflate(R.layout.view_bonus_state_header, parent, false)
        // attachToParent needs a non-null parent; otherwise the !! throws NullPointerException.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // A null result for either id fails at once with the resource name of the missing view.
        val tagStatusTextView = c_2.E(root, R.id.tag_status_text_view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.tag_status_text_view
                )
            )
        val tagDateTextView = c_2.E(root, R.id.tag_date_text_view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.tag_date_text_view
                )
            )
        // The cast expects the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return ItemBonusStateHeaderBinding(root as ConstraintLayout, tagStatusTextView, tagDateTextView)
    }

}
