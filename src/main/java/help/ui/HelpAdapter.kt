/*
 * Binds one help list row in one of two layouts. The constructor picks the layout from viewType,
 * with 1 meaning the support row. bindItem switches on the same value to cast the binding and the
 * item. Both rows show the item's text, and a click navigates through the fragment to the item's
 * section.
 */
package help.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui3.UiHelpers
import core.view.inflateWithAction
import core.list.BindingViewHolder
import databinding.ItemHelpBinding
import databinding.ItemHelpSupportBinding
import menu.help.HelpFragment
import menu.help2.HelpItemUiState

class HelpAdapter(
    parent: ViewGroup,
    val actionListener: HelpFragment,
    private val viewType: Int
) : BindingViewHolder(
    parent.inflateWithAction(
        if (viewType == 1) ItemHelpSupportBindingInflater else ItemHelpBindingInflater
    )!!
) {

    override fun bindItem(binding: ViewBinding, item: Any?) {
        when (viewType) {
            0 -> {
                // Both casts throw ClassCastException if the binding or the item does not belong
                // to this view type.
                binding as ItemHelpBinding
                val uiState = item as HelpItemUiState
                val isTop = uiState.isTop
                val isBottom = uiState.isBottom
                applyItemBackground(isTop, isBottom, true)
                binding.title.text = uiState.text
                // The bottom row of a group has no divider under it.
                binding.dividerView.isVisible = !isBottom

                containerView.setOnClickListener { onHelpClicked(uiState) }
            }
            else -> {
                binding as ItemHelpSupportBinding
                val uiState = item as HelpItemUiState
                binding.title.text = uiState.text
                itemView.setOnClickListener { onHelpClicked(uiState) }
            }
        }
    }

    private fun onHelpClicked(uiState: HelpItemUiState) {
        // The tapped row's screen opens, with its browser arguments when it has any.
        UiHelpers.navigate(actionListener, uiState.sectionType, uiState.browserArgsData)
    }

}
