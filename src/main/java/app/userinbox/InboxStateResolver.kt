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
import org.koin.core.parameter.parametersOf

// Lookups in the owner's scope pass another case of this resolver as their parameters.
class InboxStateResolver(val owner: BaseFragment2, val caseIndex: Int) : () -> Any? {

    /**
     * Lookup cases fetch a type from the owner's scope. Every other index returns the owner
     * wrapped by parametersOf. Each lookup passes the case numbered one below it as its
     * parameters, so renumbering a lookup means moving its partner too. Indexes outside 0..28 fall
     * through to the parameter branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 alone takes its parameters from DependencyResolver with index 29 rather than
            // from a case here. UserInboxFragment casts its result to UserInboxViewModel.
            0 -> owner.scope().get(UserInboxViewModel::class, DependencyResolver(owner, 29), null)
            1 -> parametersOf(owner)
            // UserInboxFragment uses this case to get the adapter it sets on inboxList.
            2 -> owner.scope().get(InboxListAdapter::class, InboxStateResolver(owner, 1), null)
            3 -> parametersOf(owner)
            4 -> owner.scope().get(ResultCallback::class, InboxStateResolver(owner, 3), null)
            5 -> parametersOf(owner)
            6 -> parametersOf(owner)
            7 -> parametersOf(owner)
            // This lookup pairs with case 7, not with 5 or 6, which return plain parameters.
            8 -> owner.scope().get(BiometricConfirmationContract::class, InboxStateResolver(owner, 7), null)
            9 -> parametersOf(owner)
            10 -> parametersOf(owner)
            11 -> owner.scope().get(HelpPresenter::class, InboxStateResolver(owner, 10), null)
            12 -> parametersOf(owner)
            13 -> owner.scope().get(SettingsNotificationsPresenter::class, InboxStateResolver(owner, 12), null)
            14 -> parametersOf(owner)
            15 -> owner.scope().get(SettingsNotificationsAdapter::class, InboxStateResolver(owner, 14), null)
            16 -> parametersOf(owner)
            17 -> owner.scope().get(BrowserConfig::class, InboxStateResolver(owner, 16), null)
            18 -> parametersOf(owner)
            19 -> owner.scope().get(SettingsRepository::class, InboxStateResolver(owner, 18), null)
            20 -> parametersOf(owner)
            21 -> owner.scope().get(BiometricPromptManager::class, InboxStateResolver(owner, 20), null)
            22 -> parametersOf(owner)
            23 -> owner.scope().get(BiometricPromptLauncher::class, InboxStateResolver(owner, 22), null)
            24 -> parametersOf(owner)
            25 -> parametersOf(owner)
            26 -> owner.scope().get(ItemPickerPresenter::class, InboxStateResolver(owner, 25), null)
            27 -> parametersOf(owner)
            28 -> owner.scope().get(ItemPickerAdapter::class, InboxStateResolver(owner, 27), null)
            else -> parametersOf(owner)
        }
    }
}
