/*
 * Help screen fragment that inflates the menu list layout, gives its recycler a MultiTypeAdapter
 * built around this fragment, and sets the toolbar title from each bound state. States come from
 * the HelpPresenter obtained through the presenter delegate.
 */
package menu.help

import app.list.factory.MultiTypeAdapter
import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler

import com.norrivia.menu.databinding.FragmentMenuListBinding
import com.norrivia.menu.help.models.HelpFragmentUiState

class HelpFragment : BaseBindingFragment<FragmentMenuListBinding, HelpFragmentUiState>(FragmentMenuListInflater),
    NavigationHandler {

    val presenter by presenter<HelpPresenter>()

    override fun getPresenter(): FragmentCallbacks = presenter

    val clickListener = MultiTypeAdapter(this)

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(clickListener)
    }

    override fun FragmentMenuListBinding.onBindState(uiState: HelpFragmentUiState) {
        setupToolbar(title = uiState.toolbarTitle)
    }

}
