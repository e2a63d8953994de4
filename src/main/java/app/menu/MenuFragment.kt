package app.menu

import app.mappers.BaseBindingFragment
import callback.ResultCallback
import com.norrivia.core.language.LanguageType
import databinding.MenuListBinding
import injection.FragmentPresenterProvider
import app.navigation4.NavigationHandler
import settings.selector.SettingsSelectorAdapter
import settings.language.LanguageSelectorUiState

class MenuFragment : BaseBindingFragment<MenuListBinding, LanguageSelectorUiState>(MenuListBinding::inflate), ResultCallback<LanguageType>, NavigationHandler {
    override val presenter: MenuPresenter by lazy(FragmentPresenterProvider(this, 7))
    private val itemClickListener = SettingsSelectorAdapter(this, 0)

    override fun MenuListBinding.onBindingCreated() {
        setRecyclerAdapter(itemClickListener)
    }

    override fun MenuListBinding.onBindState(
        uiState: LanguageSelectorUiState,
    ) {
        setupToolbar(title = uiState.toolbarTitle)
    }

    override fun onResult(modelWrapper: LanguageType) {
        presenter.onLanguageChanged(modelWrapper)
    }
}
