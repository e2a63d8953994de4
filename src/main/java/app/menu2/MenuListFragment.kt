/*
 * Shows the menu list screen. MenuListBindingInflater is handed to the base fragment as its
 * binding factory. Once the binding exists, a MenuListAdapter that reports clicks back to this
 * fragment is installed. Each clicked MenuOfferCollapseStateType goes to the presenter, and each
 * new UI state only re-runs toolbar setup.
 */
package app.menu2

import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.menu.listeners.ItemClickListener
import com.norrivia.menu.databinding.FragmentMenuListBinding
import com.norrivia.menu.providers.model.MenuOfferCollapseStateType
import dh.MenuListUiState

internal class MenuListFragment :
    BaseBindingFragment<FragmentMenuListBinding, MenuListUiState>(MenuListBindingInflater),
    ItemClickListener<MenuOfferCollapseStateType> {

    /**
     * The presenter is looked up lazily on first access, and getPresenter() hands the same
     * instance to the base class.
     */
    val presenter: MenuListPresenter by lazy {
        getPresenter<MenuListPresenter, MenuOfferCollapseStateType>(this)
    }

    override fun getPresenter(): FragmentCallbacks = presenter

    private val adapterFactory = { MenuListAdapter(this) }

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(adapterFactory)
    }

    override fun onItemClick(modelWrapper: MenuOfferCollapseStateType) {
        presenter.onMenuItemClick(leagueType = modelWrapper)
    }

    override fun FragmentMenuListBinding.onBindState(uiState: MenuListUiState) {
        setupToolbar()
    }
}
