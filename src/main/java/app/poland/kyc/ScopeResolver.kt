/*
 * Supplies objects from a fragment's Koin scope. Each kind either looks up one presenter, command
 * or view model in the fragment's scope, or builds the parameters for such a lookup. A lookup kind
 * wraps a parameter-building resolver in a ParametersDefinition. Those parameters are built only
 * when Koin invokes that definition, not when this resolver is created.
 */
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
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import ixleto.IxleToDialogPresenter
import settings.betslip.SettingsJalvedorBase

/**
 * Resolves a dependency from the DI scope of [scope], or builds the parameters handed to it;
 * [kind] selects which one.
 */
class ScopeResolver(val scope: BaseFragment2, val kind: Int) : () -> Any? {

    /**
     * Kind 0 takes its parameters from a DependencyResolver with kind 29, not from a kind of this
     * class.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> scope.scope.get(TelvaRoFormPresenter::class, null, params(DependencyResolver(scope, 29)))
        // Parameter kinds build a new parameter set from the fragment on every call; most lookup
        // kinds use the kind just below them, such as kind 1 feeding kind 2.
        1 -> InsetsUtils.createParameters(scope)
        // Example: kind 2 asks for BonusPageCommand. Only when Koin calls the definition does
        // ScopeResolver(scope, 1) run. Its result is cast to ParametersHolder, which throws
        // ClassCastException if the resolver returns anything else.
        2 -> scope.scope.get(BonusPageCommand::class, null, params(ScopeResolver(scope, 1)))
        3 -> InsetsUtils.createParameters(scope)
        4 -> InsetsUtils.createParameters(scope)
        5 -> scope.scope.get(PrivacySettingsPresenter::class, null, params(ScopeResolver(scope, 4)))
        6 -> InsetsUtils.createParameters(scope)
        7 -> InsetsUtils.createParameters(scope)
        8 -> InsetsUtils.createParameters(scope)
        9 -> scope.scope.get(IxleToDialogPresenter::class, null, params(ScopeResolver(scope, 8)))
        10 -> InsetsUtils.createParameters(scope)
        11 -> scope.scope.get(ExclusionPresenter::class, null, params(ScopeResolver(scope, 10)))
        12 -> InsetsUtils.createParameters(scope)
        13 -> scope.scope.get(SettingsJalvedorBase::class, null, params(ScopeResolver(scope, 12)))
        14 -> InsetsUtils.createParameters(scope)
        15 -> scope.scope.get(SettingsJalvedorDelegate::class, null, params(ScopeResolver(scope, 14)))
        16 -> InsetsUtils.createParameters(scope)
        17 -> scope.scope.get(ExclusionDialogHost::class, null, params(ScopeResolver(scope, 16)))
        18 -> InsetsUtils.createParameters(scope)
        19 -> InsetsUtils.createParameters(scope)
        20 -> scope.scope.get(AccountViewModel::class, null, params(ScopeResolver(scope, 19)))
        21 -> InsetsUtils.createParameters(scope)
        22 -> scope.scope.get(ProfileViewModel::class, null, params(ScopeResolver(scope, 21)))
        23 -> InsetsUtils.createParameters(scope)
        24 -> InsetsUtils.createParameters(scope)
        25 -> scope.scope.get(SnackbarStateHolder::class, null, params(ScopeResolver(scope, 24)))
        26 -> InsetsUtils.createParameters(scope)
        27 -> InsetsUtils.createParameters(scope)
        // Kinds above 28, and any negative kind, fall through to the else branch.
        28 -> scope.scope.get(MoneyTransferEligibilityPresenter::class, null, params(ScopeResolver(scope, 27)))
        // Typed Any (as ServiceLookup's): with every branch a ParametersHolder, the lookups above were inferred as one.
        else -> InsetsUtils.scopeParameters(scope)
    }

    /** The parameters [resolver] supplies, in the form Koin takes them. */
    private fun params(resolver: () -> Any?): ParametersDefinition = { resolver() as ParametersHolder }
}
