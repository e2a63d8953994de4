package bonus.ui

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import imaging.setOptionalImageDrawable
import com.norrivia.user.feature_bonus.databinding.ItemBonusRestrictionBinding
import core.view.inflateWithAction
import core.list.BindingViewHolder
import extensions.invokeIf
import util.hide

/**
 * Binds one restriction row; the info callback receives the dialog of the row that was tapped.
 */
internal class BonusRestrictionDelegate(
    parent: ViewGroup,
    onInfoIconClickListener: Function1<Nothing, Any?>,
    val onRestrictionClickListener: Function<Unit>,
) : BindingViewHolder(
    parent.inflateWithAction(BonusRestrictionBindingInflater)
) {

    /** Each adapter passes its own listener shape; every one is called with the row's dialog state. */
    @Suppress("UNCHECKED_CAST")
    val onInfoIconClickListener = onInfoIconClickListener as (Any?) -> Unit

    override fun bindItem(binding: ViewBinding, item: Any?): Unit = with(binding as ItemBonusRestrictionBinding) {
        val uiState = item as RestrictionUiState
        restrictionIconImageView.setOptionalImageDrawable(uiState.restrictionIcon)
        restrictionText.text = uiState.label
        // The action icon is only shown when the state provides one
        invokeIf(uiState.actionIcon != null) {
            // apply returns the view itself, which is non-null, so hide() runs only when the block
            // is skipped.
            actionIconImageView.apply {
                setOptionalImageDrawable(uiState.actionIcon)
                // Passes the bound state's dialog, which each adapter's info callback shows.
                setOnClickListener { onInfoIconClickListener(uiState.dialogUiState) }
            }
        } ?: actionIconImageView.hide()
        Unit
    }
}
