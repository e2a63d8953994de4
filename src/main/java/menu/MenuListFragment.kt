/*
 * Shows the settings menu list. The base class inflates the binding through
 * MenuListBindingInflater, onBindingCreated attaches the settings adapter, and each bound
 * NavigationSettingsState sets the toolbar title. MenuPresenter is passed to the adapter and
 * pushes states to this fragment.
 */
package menu

import app.navigation4.FragmentCallbacks
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import app.ui.peltetro.DependencyResolver
import com.norrivia.menu.databinding.FragmentMenuListBinding
import com.norrivia.menu.settings.main.adapter.SettingsAdapter
import menu.state.NavigationSettingsState

class MenuListFragment : BaseBindingFragment<FragmentMenuListBinding, NavigationSettingsState>(MenuListBindingInflater), NavigationHandler {

    /**
     * Synchronized, so concurrent first access still yields one presenter from the fragment's
     * Koin scope.
     */
    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter: MenuPresenter by presenter()

    /**
     * Created on first use in onBindingCreated, so the presenter delegate is read then rather than
     * when the fragment is constructed.
     */
    private val adapter: SettingsAdapter by lazy { DependencyResolver.settingsAdapter(presenter) }

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(adapter)
    }

    override fun FragmentMenuListBinding.onBindState(uiState: NavigationSettingsState) = with(uiState) {
        setupToolbar(title)
    }
}
