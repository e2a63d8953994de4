package app.menu.ui

import action.ResultContentListener
import android.view.ViewGroup
import androidx.core.view.isVisible
import binding.ViewBinding
import databinding.ItemSettingsBinding
import databinding.ItemSettingsCommonSelectorBinding
import extensions.inflateWithAction
import settings.ui.ItemSettingNotificationsBindingInflater
import app.settings.ui.SettingsCommonItemUiState
import core.list.BindingViewHolder

// viewType 1 shows the settings row with an icon, any other value the selector row
class SelectorViewHolder(
    parent: ViewGroup,
    private val actionListener: ResultContentListener,
    private val viewType: Int,
) : BindingViewHolder<ViewBinding>(
    if (viewType == 1) parent.inflateWithAction(ItemSettingNotificationsBindingInflater)
    else parent.inflateWithAction(SettingsSelectorInflater),
) {


    /**
     * viewType 0 binds the selector row and any other value the settings row; the binding and item
     * casts throw ClassCastException on a mismatch.
     */
    override fun bindItem(binding: ViewBinding, item: Any) {
        when (viewType) {
            0 -> {
                val binding = binding as ItemSettingsCommonSelectorBinding
                item as SettingsCommonItemUiState
                this.applyItemBackground(
                    isFirst = item.isTop,
                    isLast = item.isBottom,
                    isRound = true
                )
                val data = item.data
                // The listener is only set when data is non-null, and the action carries data
                // rather than the whole item.
                if (data != null) {
                    containerView.setOnClickListener {
                        actionListener(UiAction.Content(UiAction.Content.ACTION_SETTINGS, data))
                    }
                }
                binding.tvName.text = item.text

                // The check mark shows only for the selected item; isVisible false sets GONE.
                binding.checkboxView.isVisible = item.isSelected
            }

            else -> {
                val binding = binding as ItemSettingsBinding
                item as SettingsCommonItemUiState
                this.applyItemBackground(
                    isFirst = item.isTop,
                    isLast = item.isBottom,
                    isRound = true
                )
                // A null iconRes leaves whatever image the view already had.
                item.iconRes?.let {
                    binding.ivIcon.setImageResource(it)
                }
                binding.tvName.setText(item.text)
                if (item.data != null) {
                    // This row sends the whole item, not item.data, with the settings action.
                    containerView.setOnClickListener {
                        actionListener(
                            UiAction.Content(
                                UiAction.Content.ACTION_SETTINGS,
                                item
                            )
                        )
                    }
                }
            }
        }
    }


}
