/*
 * Shows one sport's notification settings as a list screen. The presenter sends toolbar state
 * through updateState and list state through updateList. The binding callbacks attach the sports
 * adapter to the recycler and set the toolbar title from the state.
 */
package notifications.sports.settings

import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import com.norrivia.menu.databinding.FragmentMenuListBinding
import settings.notifications4.SettingsNotificationsSportFragmentUiState
import app.menu.sports.SettingsSportsAdapter
import base.list.BaseListUiState

class SettingsNotificationsSportFragment :
    BaseBindingFragment<FragmentMenuListBinding, SettingsNotificationsSportFragmentUiState>(
        FragmentMenuListBinding::inflate,
    ),
    NavigationHandler {
    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter by presenter<SettingsNotificationsSportPresenter>()
    private val sportStateMapper by presenter<SettingsSportsAdapter>()

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(sportStateMapper)
    }

    override fun FragmentMenuListBinding.onBindState(
        uiState: SettingsNotificationsSportFragmentUiState,
    ) {
        setupToolbar(title = uiState.title)
    }

    /**
     * The presenter calls this and updateList from subscriptions that observe on the main thread.
     */
    fun updateState(uiState: SettingsNotificationsSportFragmentUiState) = restoreState(uiState)

    fun updateList(uiState: BaseListUiState) = render(uiState, null)
}
