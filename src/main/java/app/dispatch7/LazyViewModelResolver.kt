package app.dispatch7

import favorites.FavoritesPresenter
import favoritesedit.FavoritesEditPresenter
import app.freetoplay.FreeToPlayPresenter
import mobilenotifications.NotificationSettingsMobileAdapter
import notifications.NotificationsAdapter
import params.FragmentParameters
import providers.ParameterProvider
import referral.ReferAFriendDialogViewModel
import app.ui5.BaseFragment2
import screens.RegistrationPresenter
import screens.WithdrawFillPresenter
import settings.SettingsViewModel
import socialnotifications.NotificationSettingsSocialAdapter
import app.menu.sports.SettingsSportsAdapter
import withdrawsms.WithdrawSMSPresenter

/**
 * Each resolving code hands the scope a resolver for a code that returns
 * FragmentParameters.of(fragment), e.g. 2 passes code 1, 28 passes 27.
 */
class LazyViewModelResolver(
    private val fragment: BaseFragment2<*>,
    private val action: Int
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        return when (action) {
            // Code 0 takes its parameters from ParameterProvider code 29 instead of this class;
            // IdentityVerificationFragment depends on code 0.
            0 -> fragment.scope.resolve(IdentityVerificationPresenter::class, ParameterProvider(fragment, 29), null)
            1 -> FragmentParameters.of(fragment)
            // A resolver object is passed, not the parameters themselves.
            2 -> fragment.scope.resolve(FreeToPlayPresenter::class, LazyViewModelResolver(fragment, 1), null)
            3 -> FragmentParameters.of(fragment)
            4 -> fragment.scope.resolve(ReferAFriendDialogViewModel::class, LazyViewModelResolver(fragment, 3), null)
            5 -> FragmentParameters.of(fragment)
            6 -> FragmentParameters.of(fragment)
            7 -> FragmentParameters.of(fragment)
            8 -> fragment.scope.resolve(NotificationSettingsSocialAdapter::class, LazyViewModelResolver(fragment, 7), null)
            9 -> FragmentParameters.of(fragment)
            10 -> fragment.scope.resolve(NotificationSettingsMobileAdapter::class, LazyViewModelResolver(fragment, 9), null)
            11 -> FragmentParameters.of(fragment)
            12 -> fragment.scope.resolve(SettingsViewModel::class, LazyViewModelResolver(fragment, 11), null)
            13 -> FragmentParameters.of(fragment)
            14 -> FragmentParameters.of(fragment)
            15 -> fragment.scope.resolve(WithdrawSMSPresenter::class, LazyViewModelResolver(fragment, 14), null)
            16 -> FragmentParameters.of(fragment)
            17 -> fragment.scope.resolve(WithdrawFillPresenter::class, LazyViewModelResolver(fragment, 16), null)
            18 -> FragmentParameters.of(fragment)
            19 -> fragment.scope.resolve(RegistrationPresenter::class, LazyViewModelResolver(fragment, 18), null)
            20 -> FragmentParameters.of(fragment)
            21 -> FragmentParameters.of(fragment)
            22 -> fragment.scope.resolve(FavoritesPresenter::class, LazyViewModelResolver(fragment, 21), null)
            23 -> FragmentParameters.of(fragment)
            24 -> fragment.scope.resolve(FavoritesEditPresenter::class, LazyViewModelResolver(fragment, 23), null)
            25 -> FragmentParameters.of(fragment)
            26 -> fragment.scope.resolve(SettingsSportsAdapter::class, LazyViewModelResolver(fragment, 25), null)
            27 -> FragmentParameters.of(fragment)
            28 -> fragment.scope.resolve(NotificationsAdapter::class, LazyViewModelResolver(fragment, 27), null)
            else -> FragmentParameters.of(fragment)
        }
    }
}
