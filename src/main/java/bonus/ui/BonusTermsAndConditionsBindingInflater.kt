/*
 * Builds the terms and conditions binding. It inflates the layout, attaches it if asked, requires
 * the text view and wraps it with the root.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.norrivia.user.feature_bonus.R
import databinding.ItemBonusTermsAndConditionsBinding

internal object BonusTermsAndConditionsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusTermsAndConditionsBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemBonusTermsAndConditionsBinding {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // params.
        val root = inflater.inflate(R.layout.view_bonus_tc_label, parent, false)
        // A null parent with attachToParent true throws NullPointerException at the !!.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // A null result for this id fails at once with the resource name of the missing view.
        val tcTextView = c_2.E(root, R.id.tc_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tc_text_view))
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return ItemBonusTermsAndConditionsBinding(root as ConstraintLayout, tcTextView)
    }

}
