package app.poland.kyc

import app.compose.ProfileViewModel
import app.exclusion.ExclusionPresenter
import app.moneytransfer.eligibility.MoneyTransferEligibilityPresenter
import app.notifications.DependencyResolver
import app.privacysettings.PrivacySettingsPresenter
import app.settings.jalvedor.SettingsJalvedorDelegate
import app.snackbar3.SnackbarStateHolder
import app.ui5.BaseFragment2
import app.user.nav.AccountViewModel
import app.welmerix.BonusPageCommand
import exclusiondialog.ExclusionDialogHost
import insets.InsetsUtils
import ixleto.IxleToDialogPresenter
import settings.betslip.SettingsJalvedorBase

/**
 * Resolves a dependency from the DI scope of [scope], or builds the parameters handed to it;
 * [kind] selects which one.
 */
class ScopeResolver(val scope: BaseFragment2, val kind: Int) : () -> Any? {

    /**
     * Each resolving kind k gets ScopeResolver(scope, k - 1) as its parameter source, and that
     * kind only builds parameters. Renumbering one kind means updating its partner too.
     */
    override fun invoke(): Any? = when (kind) {
        // Unlike the other resolving kinds, kind 0 takes its parameters from DependencyResolver
        // rather than from a ScopeResolver of the previous kind.
        0 -> scope.diScope.resolve(TelvaRoFormPresenter::class, DependencyResolver(scope, 29), null)
        1 -> InsetsUtils.createParameters(scope)
        2 -> scope.diScope.resolve(BonusPageCommand::class, ScopeResolver(scope, 1), null)
        // Kinds 3, 6, 7, 18, 23 and 26 build parameters but are not referenced by any resolving
        // kind here.
        3 -> InsetsUtils.createParameters(scope)
        4 -> InsetsUtils.createParameters(scope)
        5 -> scope.diScope.resolve(PrivacySettingsPresenter::class, ScopeResolver(scope, 4), null)
        6 -> InsetsUtils.createParameters(scope)
        7 -> InsetsUtils.createParameters(scope)
        8 -> InsetsUtils.createParameters(scope)
        9 -> scope.diScope.resolve(IxleToDialogPresenter::class, ScopeResolver(scope, 8), null)
        10 -> InsetsUtils.createParameters(scope)
        11 -> scope.diScope.resolve(ExclusionPresenter::class, ScopeResolver(scope, 10), null)
        12 -> InsetsUtils.createParameters(scope)
        13 -> scope.diScope.resolve(SettingsJalvedorBase::class, ScopeResolver(scope, 12), null)
        14 -> InsetsUtils.createParameters(scope)
        15 -> scope.diScope.resolve(SettingsJalvedorDelegate::class, ScopeResolver(scope, 14), null)
        16 -> InsetsUtils.createParameters(scope)
        17 -> scope.diScope.resolve(ExclusionDialogHost::class, ScopeResolver(scope, 16), null)
        18 -> InsetsUtils.createParameters(scope)
        19 -> InsetsUtils.createParameters(scope)
        20 -> scope.diScope.resolve(AccountViewModel::class, ScopeResolver(scope, 19), null)
        21 -> InsetsUtils.createParameters(scope)
        22 -> scope.diScope.resolve(ProfileViewModel::class, ScopeResolver(scope, 21), null)
        23 -> InsetsUtils.createParameters(scope)
        24 -> InsetsUtils.createParameters(scope)
        25 -> scope.diScope.resolve(SnackbarStateHolder::class, ScopeResolver(scope, 24), null)
        26 -> InsetsUtils.createParameters(scope)
        27 -> InsetsUtils.createParameters(scope)
        28 -> scope.diScope.resolve(MoneyTransferEligibilityPresenter::class, ScopeResolver(scope, 27), null)
        else -> InsetsUtils.createParameters(scope)
    }
}
