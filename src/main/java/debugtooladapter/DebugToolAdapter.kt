package debugtooladapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.menu.ui.ComposeViewHolder
import com.norrivia.menu.settings.debugtool.adapter.SettingsDebugToolAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import debugtool.DebugToolAdapterListener

/**
 * The debug tools list (built by the Koin definitions): switch and token rows are settings rows,
 * each drawn by a ComposeViewHolder that reports to the presenter's listener.
 */
class DebugToolAdapter(
    private val listener: DebugToolAdapterListener,
) : BaseListAdapter(SettingsDebugToolAdapter.ViewType.entries.toTypedArray()) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder =
        when (viewType as SettingsDebugToolAdapter.ViewType) {
            SettingsDebugToolAdapter.ViewType.ITEM_SWITCH,
            SettingsDebugToolAdapter.ViewType.ITEM_TOKEN -> ComposeViewHolder(ComposeView(parent.context), listener)
        }
}
