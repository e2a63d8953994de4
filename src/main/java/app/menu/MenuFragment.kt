/*
 * Shows a selectable settings list whose toolbar title follows the bound UI state. It passes any
 * value returned to it to a lazily built MenuPresenter as a language change, while the presenter
 * pushes states back into the fragment.
 */
package app.menu

import app.navigation4.FragmentCallbacks
import app.mappers.BaseBindingFragment
import app.callbacks2.ResultCallback
import com.norrivia.core.language.LanguageType
import com.norrivia.menu.databinding.FragmentMenuListBinding
import app.promotions.available.ServiceProvider
import app.navigation4.NavigationHandler
import settings.selector.SettingsSelectorAdapter
import settings.language.SettingsLanguageSelectorFragmentUiState

class MenuFragment : BaseBindingFragment<FragmentMenuListBinding, SettingsLanguageSelectorFragmentUiState>(FragmentMenuListBinding::inflate), ResultCallback, NavigationHandler {
    override fun getPresenter(): FragmentCallbacks = presenter

    /**
     * Built on first access by invoking the ServiceProvider; the cast throws if that yields
     * anything but a MenuPresenter.
     */
    val presenter: MenuPresenter by lazy { ServiceProvider(this, 7)() as MenuPresenter }
    private val itemClickListener = SettingsSelectorAdapter(this, 0)

    override fun FragmentMenuListBinding.onBindingCreated() {
        setRecyclerAdapter(itemClickListener)
    }

    override fun FragmentMenuListBinding.onBindState(
        uiState: SettingsLanguageSelectorFragmentUiState,
    ) {
        setupToolbar(title = uiState.toolbarTitle)
    }

    override fun onResult(result: Any?) {
        // The result must be a LanguageType, or the cast throws before the presenter is reached.
        presenter.onLanguageChanged(result as LanguageType)
    }
}
