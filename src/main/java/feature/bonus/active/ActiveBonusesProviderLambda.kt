package feature.bonus.active

import app.analytics2.RegistrationKycScanPresenter
import app.browser.ui.NativeBridgeContract
import app.camera2.CameraSession
import app.dialog.UserAccountPresenter
import app.dispatch7.LazyViewModelResolver
import app.login.LoginViewModel
import app.notifications.NotificationsViewModel
import notifications8.NotificationMatchesViewHolderFactory
import app.theme.ThemeProvider
import app.ui.ScopedComponent
import bonus.continuation.BonusContinuation
import bonus.history.HistoryBonusesPresenter
import promotions.PromotionsViewModel
import scoping.ScopeResolvers
import simpledialog.SimpleDialogPresenter

/**
 * propertyKey selects the value to produce. The lambdas passed to resolve are new instances of
 * this class with a lower key, so the key pairs must stay in step.
 */
class ActiveBonusesProviderLambda(
    private val scope: ScopedComponent,
    private val propertyKey: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any?
        when (this.propertyKey) {
            // Key 0 backs the fragment's actionHandler. The 29 passed to LazyViewModelResolver is
            // not a key of this when.
            0 -> {
                result = scope.getDiScope().resolve(
                    PushState::class,
                    LazyViewModelResolver(scope, 29), null
                )
            }
            1 -> {
                // Key 1 is the supplier the fragment hands to ViewModelSupplier.
                result = ScopeResolvers.resolveFromScope(scope)
            }
            2 -> {
                // Keys that call resolveFromScope directly also serve as the provider argument for
                // the next key up: 2 for 3, 4 for 5, and so on up to 27 for else.
                result = ScopeResolvers.resolveFromScope(scope)
            }
            3 -> {
                // Resolves by type and passes the key-2 instance as the provider argument. Every
                // resolve branch after this one follows the same pattern with the key one lower.
                result = scope.getDiScope().resolve(
                    BonusContinuation::class,
                    ActiveBonusesProviderLambda(scope, 2), null
                )
            }
            4 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            5 -> {
                result = scope.getDiScope().resolve(
                    CameraSession::class,
                    ActiveBonusesProviderLambda(scope, 4), null
                )
            }
            6 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            7 -> {
                result = scope.getDiScope().resolve(
                    NativeBridgeContract::class,
                    ActiveBonusesProviderLambda(scope, 6), null
                )
            }
            8 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            9 -> {
                result = scope.getDiScope().resolve(
                    LoginViewModel::class,
                    ActiveBonusesProviderLambda(scope, 8), null
                )
            }
            10 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            11 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            12 -> {
                result = scope.getDiScope().resolve(
                    UserAccountPresenter::class,
                    ActiveBonusesProviderLambda(scope, 11), null
                )
            }
            13 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            14 -> {
                result = scope.getDiScope().resolve(
                    RegistrationKycScanPresenter::class,
                    ActiveBonusesProviderLambda(scope, 13), null
                )
            }
            15 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            16 -> {
                result = scope.getDiScope().resolve(
                    NotificationsViewModel::class,
                    ActiveBonusesProviderLambda(scope, 15), null
                )
            }
            17 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            18 -> {
                result = scope.getDiScope().resolve(
                    NotificationMatchesViewHolderFactory::class,
                    ActiveBonusesProviderLambda(scope, 17), null
                )
            }
            19 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            20 -> {
                result = scope.getDiScope().resolve(
                    ThemeProvider::class,
                    ActiveBonusesProviderLambda(scope, 19), null
                )
            }
            21 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            22 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            23 -> {
                result = scope.getDiScope().resolve(
                    HistoryBonusesPresenter::class,
                    ActiveBonusesProviderLambda(scope, 22), null
                )
            }
            24 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            25 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            26 -> {
                result = scope.getDiScope().resolve(
                    PromotionsViewModel::class,
                    ActiveBonusesProviderLambda(scope, 25), null
                )
            }
            27 -> {
                result = ScopeResolvers.resolveFromScope(scope)
            }
            else -> {
                // Any unmatched key lands here and resolves SimpleDialogPresenter, including 28
                // and above and negative keys. A new key therefore needs its own branch, or it
                // silently gets this result.
                result = scope.getDiScope().resolve(
                    SimpleDialogPresenter::class,
                    ActiveBonusesProviderLambda(scope, 27), null
                )
            }
        }

        return result
    }
}
