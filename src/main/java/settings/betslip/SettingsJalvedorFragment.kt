/*
 * Fragment that inflates its view binding and resolves a presenter and a screen mapper from Koin
 * on first use. Once the binding exists it attaches the mapper as the list adapter, and it redraws
 * the toolbar from each UI state it receives.
 */
package settings.betslip

import app.mappers.BaseBindingFragment
import com.norrivia.menu.databinding.FragmentSettingsJalvedorBinding
import org.koin.android.ext.android.get
import app.settings.jalvedor.SettingsJalvedorDelegate as SettingsBetslipScreenMapper
import settings.betslip.ui.SettingsBetslipUiState

internal class SettingsJalvedorFragment : BaseBindingFragment<FragmentSettingsJalvedorBinding, SettingsBetslipUiState>(
    FragmentSettingsJalvedorBinding::inflate
) {

    /**
     * by lazy asks Koin once on first access and reuses that instance afterwards; Koin's get
     * throws if no matching definition is registered.
     */
    private val jalvedorPresenter: SettingsJalvedorBase by lazy { get() }
    private val settingsMapper: SettingsBetslipScreenMapper by lazy { get() }

    override fun getPresenter() = jalvedorPresenter

    override fun FragmentSettingsJalvedorBinding.onBindingCreated() {
        setRecyclerAdapter(settingsMapper)
    }

    /**
     * Only the toolbar follows the state here; other fields of the state are not read.
     */
    override fun FragmentSettingsJalvedorBinding.onBindState(uiState: SettingsBetslipUiState) {
        setupToolbar(uiState.toolbarModel)
    }
}
