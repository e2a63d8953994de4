/*
 * Handles clicks, and mode decides how target is treated. Mode 0 reports the position to the view
 * holder's stake listener. Any other mode treats target as a bottom navigation view. There,
 * tapping an already selected view fires the reselect callback.
 */
package app.ui.binding

import android.view.View
import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView
import app.ui.holder.MultiTypeViewHolder

internal class TabClickListener(
    private val target: Any,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // A predefined stake chip: the row's listener selects the tapped stake.
                target as MultiTypeViewHolder
                target.predefinedStakesActionListener.onPredefinedStakeClicked(position)
            }
            else -> {
                val target = target as NorriviaBottomNavigationView
                val position = position
                if (view.isSelected) {
                    target.onItemReselectedListener?.invoke(position)
                } else {
                    // The index changes only when the select callback returns true. A null
                    // listener gives null, so the selection stays as it is.
                    if (target.onItemSelectedListener?.invoke(position) == true) {
                        target.setSelectedItemIndex(position)
                    }
                }
            }
        }
    }
}
