package settings.betslip

import app.jalvedor.settings.JalvedorSettingsItemMapper
import com.norrivia.menu.models.MenuJalvedorPreferencesData
import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorState
import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorSwitchType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import menuinteractors.JalvedorSettingsInteractor
import menuinteractors.MenuScreenInteractor
import settings.betslip.ui.SettingsBetslipUiState
import stakeactions.PredefinedStakesActionListener

/**
 * The betslip (jalvedor) settings screen: shows the stored settings and saves each change; the
 * switch rows hand their switch type to [onResult].
 */
class SettingsJalvedorPresenter(
    private val mapper: JalvedorSettingsItemMapper,
    menuScreenInteractor: MenuScreenInteractor,
    private val interactor: JalvedorSettingsInteractor,
) : SettingsJalvedorBase(), PredefinedStakesActionListener {

    /** The settings the list shows; null until they are loaded, and changes before that are dropped. */
    private var preferences: MenuJalvedorPreferencesData? = null

    /** The stake selection the list shows: none until a stake chip is tapped. */
    private var state = SettingsJalvedorState(selectedStakeIndex = null, currentInputValue = null)

    override fun onFirstResume() {
        (view as SettingsJalvedorFragment).restoreState(SettingsBetslipUiState(mapper.localized("label_jalvedor_settings_title")))
        Single.fromCallable(interactor::loadPreferences).subscribeSingle(::show)
    }

    override fun onResult(result: Any?) {
        val current = preferences ?: return
        save(
            when (result as SettingsJalvedorSwitchType) {
                SettingsJalvedorSwitchType.AUTO_ACCEPT_ODDS_CHANGES -> current.copy(autoAcceptOddsChanges = !current.autoAcceptOddsChanges)
                SettingsJalvedorSwitchType.CLEAR_AFTER_PURCHASE -> current.copy(clearJalvedorAfterPurchase = !current.clearJalvedorAfterPurchase)
            }
        )
    }

    /** A tapped stake chip becomes the selected stake, and the list shows it with its amount. */
    override fun onPredefinedStakeClicked(index: Int) {
        state = SettingsJalvedorState(selectedStakeIndex = index, currentInputValue = null)
        preferences?.let(::show)
    }

    private fun save(updated: MenuJalvedorPreferencesData) {
        rxCompletable { JalvedorPreferencesCoroutine(updated) }.subscribeMaybe({ show(updated) })
    }

    private fun show(data: MenuJalvedorPreferencesData) {
        preferences = data
        (view as SettingsJalvedorFragment).render(mapper.toListUiState(data to state), null)
    }
}
