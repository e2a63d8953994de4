/*
 * Creates the view holders for a settings list. It picks the holder class from the view type and
 * gives the same action listener to every holder.
 */
package app.settings.jalvedor

import app.menu.ui.ComposeViewHolder
import app.ui.holder.MultiTypeViewHolder
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.norrivia.menu.settings.jalvedor.adapter.SettingsJalvedorAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import stakeactions.PredefinedStakesActionListener

class SettingsJalvedorDelegate(
    viewTypes: Array<ViewType>,
    private val actionListener: PredefinedStakesActionListener,
) : BaseListAdapter(viewTypes) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast throws for any view type not from SettingsJalvedorAdapter, so only its types are
        // handled.
        return when (viewType as SettingsJalvedorAdapter.ViewType) {
            // Predefined-stakes rows get a MultiTypeViewHolder built with the parent and the
            // listener.
            SettingsJalvedorAdapter.ViewType.PREDEFINED_STAKES -> MultiTypeViewHolder(parent, actionListener)
            // Switch rows get a new ComposeView, created from the parent's context, for each
            // holder.
            SettingsJalvedorAdapter.ViewType.SWITCH -> ComposeViewHolder(ComposeView(parent.context), actionListener)
        }
    }
}
