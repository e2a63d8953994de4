package settings.selector

import android.view.ViewGroup
import app.callbacks2.ResultCallback
import app.menu.ui.SelectorViewHolder
import com.norrivia.menu.settings.language.adapter.SettingsLanguageSelectorAdapter.ViewType as LanguageViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

/**
 * The settings selector list (language): each row is a [SelectorViewHolder] of [rowType], and a
 * tap hands the row's data to [actionListener].
 */
class SettingsSelectorAdapter(private val actionListener: ResultCallback, private val rowType: Int) :
    BaseListAdapter(LanguageViewType.entries.toTypedArray()) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder =
        SelectorViewHolder(parent, actionListener, rowType)
}
