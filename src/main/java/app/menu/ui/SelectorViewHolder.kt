package app.menu.ui

import app.callbacks2.ResultCallback
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import databinding.ItemSettingNotificationsBinding
import databinding.ItemSettingsCommonSelectorBinding
import core.view.inflateWithAction
import settings.ui.ItemSettingNotificationsBindingInflater
import app.settings.ui.SettingsCommonItemUiState
import core.list.BindingViewHolder

// viewType 1 shows the settings row with an icon, any other value the selector row
class SelectorViewHolder(
    parent: ViewGroup,
    val actionListener: ResultCallback?,
    private val viewType: Int,
) : BindingViewHolder(
    if (viewType == 1) parent.inflateWithAction(ItemSettingNotificationsBindingInflater)
    else parent.inflateWithAction(SettingsSelectorInflater),
) {


    /**
     * viewType 0 binds the selector row and any other value the settings row; the binding and item
     * casts throw ClassCastException on a mismatch.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) {
        when (viewType) {
            0 -> {
                val binding = binding as ItemSettingsCommonSelectorBinding
                item as SettingsCommonItemUiState
                this.applyItemBackground(item.isTop, item.isBottom, true)
                val data = item.data
                // The listener is only set when data is non-null, and the listener gets data
                // rather than the whole item.
                if (data != null) {
                    containerView.setOnClickListener {
                        actionListener?.onResult(data)
                    }
                } else {
                    containerView.setOnClickListener(null)
                }
                binding.tvName.text = item.text

                // The check mark shows only for the selected item; isVisible false sets GONE.
                binding.checkboxView.isVisible = item.isSelected
            }

            else -> {
                val binding = binding as ItemSettingNotificationsBinding
                item as SettingsCommonItemUiState
                this.applyItemBackground(item.isTop, item.isBottom, true)
                // A null iconRes leaves whatever image the view already had.
                item.iconRes?.let {
                    binding.icon.setImageResource(it)
                }
                binding.title.setText(item.text)
                if (item.data != null) {
                    // This row sends item.data too: the notification settings presenter reads it
                    // as its action wrapper.
                    containerView.setOnClickListener {
                        actionListener?.onResult(item.data)
                    }
                } else {
                    containerView.setOnClickListener(null)
                }
            }
        }
    }


}
