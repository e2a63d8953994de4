/*
 * Supplies Koin lookups for a fragment, selected by propertyKey: some keys return
 * parametersOf(scope), which wraps the fragment as injection parameters, and the others resolve a
 * type from the fragment's scope. Each resolving key builds another instance of this class with a
 * parameter-producing key as its ParametersDefinition, so the fragment is passed to that type's
 * definition at resolution time. The fragment uses key 0 for its PushState and key 1 for its view
 * model parameters.
 */
package feature.bonus.active

import app.analytics2.RegistrationKycScanPresenter
import app.browser.ui.NativeBridgeContract
import app.camera2.CameraSession
import app.dispatch7.LazyViewModelResolver
import app.login.LoginViewModel
import app.notifications.NotificationsHubViewModel
import notifications8.NotificationMatchesViewHolderFactory
import app.theme.ThemeProvider
import app.ui5.BaseFragment2
import bonus.continuation.BonusContinuation
import bonus.history.HistoryBonusesPresenter
import promotions.PromotionsViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import simpledialog.SimpleDialogPresenter

class ActiveBonusesProviderLambda(
    private val scope: BaseFragment2,
    private val propertyKey: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any?
        when (this.propertyKey) {
            0 -> {
                // Key 0 takes its parameters from LazyViewModelResolver rather than from this
                // class; the fragment's actionHandler lazy calls this key, so the fragment's
                // viewModel property is this resolved PushState.
                result = scope.scope.get<Any?>(
                    PushState::class, null,
                    LazyViewModelResolver(scope, 29) as ParametersDefinition
                )
            }
            1 -> {
                // Key 1 is the parameter source the fragment hands to its ViewModelSupplier.
                result = parametersOf(scope)
            }
            2 -> {
                result = parametersOf(scope)
            }
            3 -> {
                // Resolving keys pair with a parameter key, here 3 with 2; Koin invokes the nested
                // instance when the definition asks for parameters, so this method does not build
                // the parameters itself.
                result = scope.scope.get<Any?>(
                    BonusContinuation::class, null,
                    ActiveBonusesProviderLambda(scope, 2) as ParametersDefinition
                )
            }
            4 -> {
                result = parametersOf(scope)
            }
            5 -> {
                result = scope.scope.get<Any?>(
                    CameraSession::class, null,
                    ActiveBonusesProviderLambda(scope, 4) as ParametersDefinition
                )
            }
            6 -> {
                result = parametersOf(scope)
            }
            7 -> {
                result = scope.scope.get<Any?>(
                    NativeBridgeContract::class, null,
                    ActiveBonusesProviderLambda(scope, 6) as ParametersDefinition
                )
            }
            8 -> {
                result = parametersOf(scope)
            }
            9 -> {
                result = scope.scope.get<Any?>(
                    LoginViewModel::class, null,
                    ActiveBonusesProviderLambda(scope, 8) as ParametersDefinition
                )
            }
            10 -> {
                result = parametersOf(scope)
            }
            11 -> {
                result = parametersOf(scope)
            }
            12 -> {
                result = scope.scope.get<Any?>(
                    app.dialog.UserAccountPresenter::class, null,
                    ActiveBonusesProviderLambda(scope, 11) as ParametersDefinition
                )
            }
            13 -> {
                result = parametersOf(scope)
            }
            14 -> {
                result = scope.scope.get<Any?>(
                    RegistrationKycScanPresenter::class, null,
                    ActiveBonusesProviderLambda(scope, 13) as ParametersDefinition
                )
            }
            15 -> {
                result = parametersOf(scope)
            }
            16 -> {
                result = scope.scope.get<Any?>(
                    NotificationsHubViewModel::class, null,
                    ActiveBonusesProviderLambda(scope, 15) as ParametersDefinition
                )
            }
            17 -> {
                result = parametersOf(scope)
            }
            // As at every resolving key, the type is fetched from the fragment's scope with no
            // qualifier, so the unqualified definition in that scope is the one used.
            18 -> {
                result = scope.scope.get<Any?>(
                    NotificationMatchesViewHolderFactory::class, null,
                    ActiveBonusesProviderLambda(scope, 17) as ParametersDefinition
                )
            }
            19 -> {
                result = parametersOf(scope)
            }
            20 -> {
                result = scope.scope.get<Any?>(
                    ThemeProvider::class, null,
                    ActiveBonusesProviderLambda(scope, 19) as ParametersDefinition
                )
            }
            21 -> {
                result = parametersOf(scope)
            }
            22 -> {
                result = parametersOf(scope)
            }
            23 -> {
                result = scope.scope.get<Any?>(
                    HistoryBonusesPresenter::class, null,
                    ActiveBonusesProviderLambda(scope, 22) as ParametersDefinition
                )
            }
            24 -> {
                result = parametersOf(scope)
            }
            25 -> {
                result = parametersOf(scope)
            }
            26 -> {
                result = scope.scope.get<Any?>(
                    PromotionsViewModel::class, null,
                    ActiveBonusesProviderLambda(scope, 25) as ParametersDefinition
                )
            }
            27 -> {
                result = parametersOf(scope)
            }
            else -> {
                result = scope.scope.get<Any?>(
                    SimpleDialogPresenter::class, null,
                    ActiveBonusesProviderLambda(scope, 27) as ParametersDefinition
                )
            }
        }

        // Callers get either a resolved instance or a ParametersHolder, typed only as Any?, so
        // each call site must cast to what its key returns.
        return result
    }
}
