/*
 * Inflates the bonus details breakdown item and builds its binding from the root and two required
 * TextViews. Because it is a function of inflater, parent and attach flag, it fits any slot
 * expecting such a factory.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import app.ui.binding3.ItemBonusDetailsBreakdownBinding
import com.norrivia.user.feature_bonus.R

internal object ItemBonusDetailsBreakdownBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusDetailsBreakdownBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBonusDetailsBreakdownBinding {
        // Passing the parent without attaching lets it supply layout params. Attaching happens
        // below, and a true flag with a null parent throws.
        val view = inflater.inflate(R.layout.item_bonus_details_breakdown, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }

        // A null result throws NullPointerException naming the missing ID.
        val tvBonus = c_2.E(view, R.id.tvBonus) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvBonus)))

        val tvEntry = c_2.E(view, R.id.tvEntry) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvEntry)))

        // The layout root must be a ConstraintLayout, or this cast throws.
        return ItemBonusDetailsBreakdownBinding(view as ConstraintLayout, tvBonus, tvEntry)
    }
}
