/*
 * A list fragment for social notification settings, backed by NotificationSettingsSocialPresenter.
 * The presenter serves as the base class's callbacks and is handed to the list adapter. bind sends
 * list states to render and every other state to restoreState. onBindState sets the toolbar title.
 */
package app.menu3

import app.mappers.BaseBindingFragment
import base.list.BaseListUiState
import app.navigation4.FragmentCallbacks
import app.settings.notifications.SettingsNotificationsSocialAdapter
import app.settingsnotifications.SettingsNotificationsSocialFragmentUiState
import com.norrivia.menu.databinding.FragmentMenuListBinding
import org.koin.android.ext.android.get

class MenuListFragment : BaseBindingFragment<FragmentMenuListBinding, SettingsNotificationsSocialFragmentUiState>(
    FragmentMenuListBinding::inflate
), PushState {
    /**
     * Koin resolves the presenter on first access only, and later reads reuse that instance.
     */
    val presenter: NotificationSettingsSocialPresenter by lazy {
        get<NotificationSettingsSocialPresenter>()
    }

    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * A state that is not a BaseListUiState is cast, so a state of any other type throws
     * ClassCastException.
     */
    override fun bind(uiState: Any) = when (uiState) {
        is BaseListUiState -> render(uiState, null)
        else -> restoreState(uiState as SettingsNotificationsSocialFragmentUiState)
    }

    /**
     * Lazy, so the adapter is built with the same presenter instance the first time it is needed.
     */
    private val recyclerAdapter: SettingsNotificationsSocialAdapter by lazy {
        SettingsNotificationsSocialAdapter(presenter)
    }

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(recyclerAdapter)
    }

    override fun FragmentMenuListBinding.onBindState(uiState: SettingsNotificationsSocialFragmentUiState) {
        setupToolbar(uiState.title)
    }
}
