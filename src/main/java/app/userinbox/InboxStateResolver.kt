/*
 * Resolves objects from the owner fragment's Koin scope by case number, so one no-argument
 * function type serves many lazy lookups. Every lookup except case 0 passes a ParametersDefinition
 * that builds a fresh resolver for the case just before it, and that case returns
 * parametersOf(owner), so the fragment is the definition's parameter. Cases that are not lookups,
 * and any index past 28, only build that holder. The qualifier is null throughout, so each lookup
 * is by type alone.
 */
package app.userinbox

import app.biometric.BiometricPromptLauncher
import app.biometric.prompt.BiometricPromptManager
import app.inbox.InboxListAdapter
import app.progress.ItemPickerPresenter
import app.ui.peltetro.DependencyResolver
import app.ui5.BaseFragment2
import biometrics.confirmation.BiometricConfirmationContract
import browser.BrowserConfig
import app.callbacks2.ResultCallback
import itempicker.ItemPickerAdapter
import menu.help.HelpPresenter
import settings.SettingsRepository
import settings.notifications.SettingsNotificationsPresenter
import settingsnotifications.SettingsNotificationsAdapter
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Lookups in the owner's scope pass another case of this resolver as their parameters.
class InboxStateResolver(val owner: BaseFragment2, val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 alone takes its parameters from DependencyResolver with index 29 rather than
            // from a case here. UserInboxFragment casts its result to UserInboxViewModel.
            0 -> owner.scope.get(UserInboxViewModel::class, null) { DependencyResolver(owner, 29).invoke() as ParametersHolder }
            1 -> parametersOf(owner)
            // For example, case 2 asks for InboxListAdapter with params(1), which resolves case 1
            // to parametersOf(owner); UserInboxFragment casts the result to InboxListAdapter.
            2 -> owner.scope.get(InboxListAdapter::class, null, params(1))
            3 -> parametersOf(owner)
            4 -> owner.scope.get(ResultCallback::class, null, params(3))
            5 -> parametersOf(owner)
            6 -> parametersOf(owner)
            7 -> parametersOf(owner)
            8 -> owner.scope.get(BiometricConfirmationContract::class, null, params(7))
            9 -> parametersOf(owner)
            10 -> parametersOf(owner)
            11 -> owner.scope.get(HelpPresenter::class, null, params(10))
            12 -> parametersOf(owner)
            13 -> owner.scope.get(SettingsNotificationsPresenter::class, null, params(12))
            14 -> parametersOf(owner)
            15 -> owner.scope.get(SettingsNotificationsAdapter::class, null, params(14))
            16 -> parametersOf(owner)
            17 -> owner.scope.get(BrowserConfig::class, null, params(16))
            18 -> parametersOf(owner)
            19 -> owner.scope.get(SettingsRepository::class, null, params(18))
            20 -> parametersOf(owner)
            21 -> owner.scope.get(BiometricPromptManager::class, null, params(20))
            22 -> parametersOf(owner)
            23 -> owner.scope.get(BiometricPromptLauncher::class, null, params(22))
            24 -> parametersOf(owner)
            25 -> parametersOf(owner)
            26 -> owner.scope.get(ItemPickerPresenter::class, null, params(25))
            27 -> parametersOf(owner)
            28 -> owner.scope.get(ItemPickerAdapter::class, null, params(27))
            // Typed Any: with every branch a ParametersHolder, the lookups above were inferred as one.
            else -> parametersOf(owner) as Any
        }
    }

    /**
     * Each call creates a new resolver and runs it only when Koin invokes the definition, so the
     * holder is built at lookup time and not here; the cast holds because every index passed here
     * maps to a parametersOf case.
     */
    private fun params(index: Int): ParametersDefinition = { InboxStateResolver(owner, index).invoke() as ParametersHolder }
}
