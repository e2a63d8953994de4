/*
 * Presents the account screen by combining RxJava streams and forwarding navigation. On first
 * resume it builds two combineLatest pipelines from the login and config streams. The first adds
 * social user and unread messages and feeds the header through headerMapper to the view's bind.
 * The second adds refer-a-friend state, bonus totals and the refer-friend flag and feeds the list
 * through mapper and AccountSingleArgHandler. NavigationHandler calls pass straight to the view,
 * and handleNavigation applies guest restrictions and analytics before navigating.
 */
package app.user.nav

import android.os.Parcelable
import app.analytics.user.UserEventLogger
import bonuses.BonusDependencies
import app.featureflags3.ConfigProvider
import app.navigation4.NavigationHandler
import app.snackbar3.SnackbarInfo
import base.list.BaseListUiState
import com.norrivia.core.navigation.model.Modality
import app.presentation.base.InteractorPresenter
import schedulers.AppSchedulers
import app.mapping.HeaderStateMapper
import app.navigation.PendingNavigation
import referral.ReferAFriendDependencies
import referfriend2.ReferFriendConfigHolder
import app.user.callbacks.StreamCallback
import app.consent.UserManager
import app.account.presentation.ProfileImageMapper as AccountHeaderMapper
import app.account.presentation.AccountMapper
import app.user.session.UserSession
import hostapi.CurrencyFormatter as MessagesCountProvider
import social.UserSocialProvider
import com.launchdarkly.sdk.android.J_2
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.feature.oldraf.model.ReferAFriendSourceType
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.navigation.UserSocialScreenType
import com.norrivia.user.navigation.model.UserBonusScreenType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable
import java.time.Instant

class AccountViewModel(
    userManager: UserManager,
    configProvider: ConfigProvider,
    userSocialProvider: UserSocialProvider,
    messagesCountProvider: MessagesCountProvider,
    val mapper: AccountMapper,
    val headerMapper: AccountHeaderMapper,
    val rafManager: ReferAFriendDependencies,
    val analyticsEventLogger: UserEventLogger,
    val activeBonusesAvailableAmountTotalsUseCase: BonusDependencies,
    val isReferFriendEnabledUseCase: ReferFriendConfigHolder
) : InteractorPresenter<AccountView>(), NavigationHandler {

    /**
     * Read by handleNavigation for the guest check and the analytics user id. While it is null,
     * guests are not redirected and the id logs as an empty string.
     */
    var currentUser: UserSession? = null
    val userSocialProvider = userSocialProvider
    val messagesCountProvider = messagesCountProvider

    // observables
    val userState = J_2.C(
        userManager.getLoginEventsOnIo()
            .doOnNext(StreamCallback(7, this))
    )

    /**
     * The mode 0 consumer does nothing, so config values pass through unchanged.
     */
    val configState = J_2.C(
        configProvider.configFlow.asObservable()
            .doOnNext(ViewModelEventConsumer(0, this))
    )

    /**
     * combineLatest emits nothing until every source has emitted once, so a stream that never
     * emits keeps its whole screen section empty. Both pipelines map on the background scheduler
     * before handing results to stateRegistry.
     */
    override fun onFirstResume() {
        val socialUser = userSocialProvider.observeSocialUser()
        // ViewModelEventConsumer mode 1 subscribes messagesCountProvider.refresh() each time this
        // stream is subscribed, so the unread count is refreshed when the header pipeline starts.
        val unreadMessages = messagesCountProvider.observeUnreadMessages()
            .doOnSubscribe(ViewModelEventConsumer(1, this))

        // header streams
        val header = Observable.combineLatest(
            userState,
            socialUser,
            configState,
            unreadMessages,
            AccountStateCombiner.USER_STATE_COMBINER
        )
            .observeOn(AppSchedulers.background)
            .map(HeaderStateMapper(2, headerMapper))

        stateRegistry(header, getView()::bind)

        val rafObs = rafManager.observeRafUiState(ReferAFriendSourceType.ACCOUNT)

        val activeBonusesObs = activeBonusesAvailableAmountTotalsUseCase(false).asObservable()

        val referFriendEnabledObs = isReferFriendEnabledUseCase.isEnabledFlow().asObservable()

        // combine streams
        val full = Observable.combineLatest(
            userState,
            configState,
            rafObs,
            activeBonusesObs,
            referFriendEnabledObs,
            AccountStateCombiner.FULL_STATE_COMBINER
        )
            .observeOn(AppSchedulers.background)
            .map(StreamCallback(6, mapper))

        // The list result goes through AccountSingleArgHandler mode 0, which renders it on the
        // view as a BaseBindingFragment with no completion callback.
        stateRegistry(full, AccountSingleArgHandler(0, getView()))
    }

    // The navigation requests go to the account screen, which carries them out.
    private fun screen(): NavigationHandler = getView() as NavigationHandler

    /**
     * Each override below forwards to the view, which must also implement NavigationHandler or
     * screen() throws ClassCastException.
     */
    override fun setLoading(loading: Boolean) = screen().setLoading(loading)

    override fun showError(snackbarInfo: SnackbarInfo) = screen().showError(snackbarInfo)

    override fun showMessage(message: String) = screen().showMessage(message)

    override fun render(uiState: BaseListUiState, onSuccess: () -> Unit) = screen().render(uiState, onSuccess)

    override fun openDeepLink(deepLinkData: DeepLinkData, targetUrl: String?, modality: Modality) =
        screen().openDeepLink(deepLinkData, targetUrl, modality)

    override fun navigate(screenType: ScreenType, args: Any?, modality: Modality) =
        screen().navigate(screenType, args, modality)

    override fun openUrl(link: String) = screen().openUrl(link)

    /**
     * Deep-link data takes priority over screen, and with neither a deep link nor a screen the
     * call does nothing. isTab only changes the analytics label for the bonus pager.
     */
    fun handleNavigation(screen: ScreenType?, data: Any? = null, isTab: Boolean = false) {
        if (data is DeepLinkData) {
            (getView() as NavigationHandler).openDeepLink(data)
        } else if (screen != null) {
            // Guests are sent to login first for screens that need an account
            val user = currentUser
            if (user != null && user.isGuest) {
                // Only the notifications hub and profile are restricted. A guest asking for either
                // is sent to login, and the request is saved in PendingNavigation, with
                // non-Parcelable data stored as null.
                val restricted = screen == UserScreenType.NOTIFICATIONS_HUB || screen == UserScreenType.PROFILE
                if (restricted) {
                    PendingNavigation.screenData = ScreenData(screen, data as? Parcelable)
                    (getView() as NavigationHandler).navigate(UserScreenType.LOGIN)
                    return
                }
                val editProfileType = UserSocialScreenType.EDIT_PROFILE
                val socialScreenType = UserSocialScreenType.EDIT_PROFILE
            }
            // Opening the bonus pager logs a Promo_Hub Entry event first. For example, isTab true
            // with no current user logs label account_page_header and an empty userId. Every
            // non-restricted screen, this one included, is then navigated to with its data.
            if (screen == UserBonusScreenType.BONUS_PAGER) {
                val location = if (isTab) "account_page_header" else "account_page"
                val userData = currentUser?.userId ?: ""
                // log analytics
                val now = Instant.now()
                analyticsEventLogger.logEvent(
                    analyticsEventLogger.createBundle(*
                        arrayOf<Any>(
                            Pair("eventAction", "Entry"),
                            Pair("eventLabel", location),
                            Pair("userId", userData),
                            Pair("timestamp", androidx.camera.core.c_2.r(now.toEpochMilli()))
                        )
                    ),
                    "Promo_Hub"
                )
            }
            (getView() as NavigationHandler).navigate(screen, data)
        }
    }
}
