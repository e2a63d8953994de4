/*
 * Builds the lazy initializers that fragments use to fetch their presenters and adapters from the
 * fragment's Koin scope, with one integer code per case. Resolving codes call scope.get with the
 * target class, no qualifier, and a parameter definition that is another resolver holding a
 * parameter code. Parameter codes just return parametersOf(fragment), so the fragment itself is
 * the injected argument. IdentityVerificationFragment passes code 0 to lazy.
 */
package app.dispatch7

import favorites.FavoritesPresenter
import favoritesedit.FavoritesEditPresenter
import app.freetoplay.FreeToPlayPresenter
import mobilenotifications.NotificationSettingsMobileAdapter
import notifications.NotificationsAdapter
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import providers.ParameterProvider
import referral.ReferAFriendDialogViewModel
import app.ui5.BaseFragment2
import app.lambda.RegistrationPresenter
import screens.WithdrawFillPresenter
import settings.SettingsViewModel
import socialnotifications.NotificationSettingsSocialAdapter
import app.menu.sports.SettingsSportsAdapter
import withdrawsms.WithdrawSMSPresenter

/**
 * Each resolving code hands the scope a resolver for a code that returns
 * parametersOf(fragment), e.g. 2 passes code 1, 28 passes 27.
 */
class LazyViewModelResolver(
    private val fragment: BaseFragment2,
    private val action: Int
) : Function0<Any?> {
    
    /**
     * Any code not listed, including negative values and values above 28, falls to else and
     * returns parametersOf(fragment) rather than a resolved object.
     */
    override fun invoke(): Any? {
        return when (action) {
            // Code 0 is the one case that takes its parameters from ParameterProvider with code 29
            // instead of from this class.
            0 -> fragment.scope.get<Any?>(IdentityVerificationPresenter::class, null, ParameterProvider(fragment, 29) as ParametersDefinition)
            // Parameter codes build a new holder on every call, each wrapping just the fragment.
            1 -> parametersOf(fragment)
            2 -> fragment.scope.get<Any?>(FreeToPlayPresenter::class, null, LazyViewModelResolver(fragment, 1) as ParametersDefinition)
            3 -> parametersOf(fragment)
            4 -> fragment.scope.get<Any?>(ReferAFriendDialogViewModel::class, null, LazyViewModelResolver(fragment, 3) as ParametersDefinition)
            5 -> parametersOf(fragment)
            6 -> parametersOf(fragment)
            7 -> parametersOf(fragment)
            8 -> fragment.scope.get<Any?>(NotificationSettingsSocialAdapter::class, null, LazyViewModelResolver(fragment, 7) as ParametersDefinition)
            9 -> parametersOf(fragment)
            10 -> fragment.scope.get<Any?>(NotificationSettingsMobileAdapter::class, null, LazyViewModelResolver(fragment, 9) as ParametersDefinition)
            11 -> parametersOf(fragment)
            12 -> fragment.scope.get<Any?>(SettingsViewModel::class, null, LazyViewModelResolver(fragment, 11) as ParametersDefinition)
            13 -> parametersOf(fragment)
            14 -> parametersOf(fragment)
            // Example: code 15 resolves WithdrawSMSPresenter with parameters from code 14; the
            // codes are not evenly spaced, so each new case must name its parameter code
            // explicitly.
            15 -> fragment.scope.get<Any?>(WithdrawSMSPresenter::class, null, LazyViewModelResolver(fragment, 14) as ParametersDefinition)
            16 -> parametersOf(fragment)
            17 -> fragment.scope.get<Any?>(WithdrawFillPresenter::class, null, LazyViewModelResolver(fragment, 16) as ParametersDefinition)
            18 -> parametersOf(fragment)
            19 -> fragment.scope.get<Any?>(RegistrationPresenter::class, null, LazyViewModelResolver(fragment, 18) as ParametersDefinition)
            20 -> parametersOf(fragment)
            21 -> parametersOf(fragment)
            22 -> fragment.scope.get<Any?>(FavoritesPresenter::class, null, LazyViewModelResolver(fragment, 21) as ParametersDefinition)
            23 -> parametersOf(fragment)
            24 -> fragment.scope.get<Any?>(FavoritesEditPresenter::class, null, LazyViewModelResolver(fragment, 23) as ParametersDefinition)
            25 -> parametersOf(fragment)
            26 -> fragment.scope.get<Any?>(SettingsSportsAdapter::class, null, LazyViewModelResolver(fragment, 25) as ParametersDefinition)
            27 -> parametersOf(fragment)
            28 -> fragment.scope.get<Any?>(NotificationsAdapter::class, null, LazyViewModelResolver(fragment, 27) as ParametersDefinition)
            else -> parametersOf(fragment)
        }
    }
}
