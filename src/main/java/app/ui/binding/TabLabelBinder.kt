/*
 * Binds one stake label. It sets the text, marks the label selected when its index equals the
 * state's selectedStakeIndex, and attaches a mode-0 click listener that reports that index to the
 * view holder.
 */
package app.ui.binding

import android.widget.TextView
import app.ui.holder.MultiTypeViewHolder
import settings.jalvedor2.SettingsJalvedorPredefinedStakesUiState

internal class TabLabelBinder(
    private val selection: SettingsJalvedorPredefinedStakesUiState,
    private val onItemClick: MultiTypeViewHolder
) : (TextView, CharSequence, Int) -> Unit {

    override fun invoke(tabLabel: TextView, label: CharSequence, index: Int) {
        tabLabel.text = label
        tabLabel.isSelected = selection.selectedStakeIndex == index
        tabLabel.setOnClickListener(TabClickListener(target = onItemClick, position = index, mode = 0))
    }
}
