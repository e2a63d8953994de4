package app.clicklisteners

import app.core.AlertDialogBuilder
import app.mappers.BaseBindingFragment
import app.navigation4.BasePresenter
import app.navigation4.NavigationHandler
import databinding.FragmentSettingsStatisticsUsageBinding
import org.koin.android.ext.android.get
import usagestatistics.SettingsUsageStatisticsUiState

class SettingsUsageStatisticsFragment :
    BaseBindingFragment<FragmentSettingsStatisticsUsageBinding, SettingsUsageStatisticsUiState>(BindingInflater),
    NavigationHandler {

    /**
     * Resolved from Koin on first access, not when the fragment is created (from the screen's scope,
     * where the settings module declares it).
     */
    private val presenter by presenter<SettingsUsageStatisticsViewModel>()

    override fun findViews() {
        super.findViews()
        // Tapping anywhere on the row toggles the switch (and stores the choice).
        binding?.let { binding ->
            binding.settingUsageStatistics.setOnClickListener(DispatchingClickListener(binding, 0, this))
        }
        binding?.settingUsageStatistics?.let { mView ->
            // Takes over the row's current background before applying it
            val resource = requireContext().resources
            val builder = AlertDialogBuilder(resource)
            builder.drawable = mView.background
            builder.applyTo(mView)
        }
    }

    override fun getPresenter(): BasePresenter
            = presenter

    /**
     * The analytics provider's usage-statistics setting as loaded (on an io thread): kept in the
     * screen state, and shown on the switch from the main thread.
     */
    fun onUsageStatisticsLoaded(enabled: Boolean) {
        presenter.stateSource.value.updateState { it.copy(isEnabled = enabled) }
        binding?.settingSwitch?.let { switch -> switch.post { switch.isChecked = enabled } }
    }

    fun render(uiState: SettingsUsageStatisticsUiState) = restoreState(uiState)



    /**
     * Only the toolbar title is taken from the state here.
     */
    override fun FragmentSettingsStatisticsUsageBinding.onBindState(uiState: SettingsUsageStatisticsUiState) {
        setupToolbar(uiState.toolbarTitle)
    }

}
