package app.integration

import android.graphics.Point
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.menu4.MenuUser
import app.theme3.ThemeController
import app.theme3.ThemeDataCollector
import biometric.BiometricMenuData
import com.norrivia.core.theme.ThemeType
import errors.ErrorReporter
import featureconfig.FeatureConfig
import app.account.AccountUserProvider
import app.analytics.info.UserAnalyticsInfoProvider
import app.biometric.BiometricPromptLauncher
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.config.UserConfigProvider
import app.dispatch.FlowBuffer
import app.support.model.SplashUser
import app.games.GamesUserProvider
import app.licence.LicenceStateSource
import app.licence.LicenceUserSource
import app.mappers.IndexedMapper
import app.selectors.IndexedSelector
import app.session.UserSource
import app.session.UserStateSource
import app.support.UserInfoSource
import app.tracking.TrackingUserSource
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.consent.UserRepository
import app.userinfo.UserTokenProvider
import providers.UserProvider
import analyticsmodel.AnalyticsUserProvider
import analytics3.AnalyticsUser
import com.norrivia.user.data.model.BalanceAccountType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import com.launchdarkly.sdk.android.J_2
import io.reactivex.rxjava3.internal.operators.observable.W_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber
import napoleon.licenses.RepositoryHolder
import splash.SplashPrefs
import splash.SplashCacheReader
import napoleon.licenses.JalteTiaChecker
import org.koin.android.ext.android.get
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import userstate.UserState

/**
 * Every stream below casts userManager to UserRepository, so the injected UserManager must also be
 * a UserRepository or construction fails with ClassCastException.
 */
class UserStateProvider(
    val userManager: UserManager,
    val userInteractor: UserDataRefresher,
    val countryConfig: CountryConfig,
    val environmentConfig: ContentRouteHolder,
    val isNapoleonLicenceAcceptedUseCase: JalteTiaChecker,
    // Required by the constructor signature but not kept.
    forceShowNapoleonLicensesUseCase: RepositoryHolder,
    val biometricAuthUiManager: BiometricPromptLauncher,
    val featureFlagsProvider: FeatureFlagStates,
) : AccountUserProvider, TrackingUserSource, UserAnalyticsInfoProvider, UserSource, UserStateSource,
    LicenceStateSource, LicenceUserSource, SplashPrefs, SplashCacheReader, UserInfoSource, GamesUserProvider,
    UserTokenProvider, UserConfigProvider, UserProvider, PromoStateStore, AnalyticsUserProvider, ErrorReporter {

    /**
     * distinctUntilChanged passes on only changes in the mapped value, not every user emission
     * that maps to the same result.
     */
    override val userIdState = J_2.C(
        W_2((userManager as UserRepository).observeUser(), IndexedMapper(7, this), 0).distinctUntilChanged()
    )
    val countryState = J_2.C(
        W_2((userManager as UserRepository).observeUser(), IndexedSelector(7, this), 0).distinctUntilChanged()
    )
    /**
     * Maps each user to UserToken(playerId, token) through UserSessionMapper kind 5.
     */
    val featureFlagState = J_2.C(
        W_2((userManager as UserRepository).observeUser(), UserSessionMapper.TO_USER_TOKEN, 0).distinctUntilChanged()
    )

    /**
     * Builds a fresh pipeline on each call and has no distinctUntilChanged, so equal
     * UserAnalyticsInfo values repeat.
     */
    override fun getUserMappedStream() =
        W_2((userManager as UserRepository).observeUser(), UserSessionMapper.TO_ANALYTICS_INFO, 0)

    /**
     * Fields the session does not hold (gender, zip, social username) stay null; the player id
     * serves as the user's uuid.
     */
    override fun observeUser(): Observable<AnalyticsUser> = (userManager as UserRepository).observeUser().map { user ->
        val details = user.details
        val accounts = user.balance?.accounts
        AnalyticsUser(
            userId = details?.userId?.toString(),
            username = user.username,
            customPrivacyAccepted = user.data?.contactPreferences?.any { it.enabled == true } == true,
            generalPrivacyAccepted = user.data?.marketingConsent == true,
            firstName = details?.firstName,
            lastName = details?.lastName,
            email = details?.email,
            country = details?.countryCode,
            gender = null,
            address = details?.address,
            zip = null,
            dateOfBirth = details?.dateOfBirth,
            socialUsername = null,
            cashBalance = accounts?.filter { it.type == BalanceAccountType.CASH }?.sumOf { it.amount ?: 0.0 },
            bonusBalance = accounts?.filter { it.type == BalanceAccountType.BONUS_MONEY }?.sumOf { it.amount ?: 0.0 },
            phone = details?.phoneNumber,
            userUuid = user.data?.playerId,
        )
    }

    override fun getUserCoroutineFlow(): Flow<SplashUser> {
        // Bridges the Rx user stream to a coroutine Flow through kotlinx rx3 asFlow.
        val flow = (userManager as UserRepository).observeUser().asFlow()
        @Suppress("UNCHECKED_CAST")
        return FlowBuffer(flow, 2) as Flow<SplashUser>
    }

    /** The signed-in user's state, read afresh by [CurrentUserState.current] (imagepicker.LazyProvider kind 12). */
    val userState = CurrentUserState {
        // The latest user the stream holds, without waiting for one (as ReceiverLambda kind 12 reads the id).
        UserState(
            (userManager as UserRepository).observeUser().latestOrNull()
        )
    }

    private fun <T : Any> Observable<T>.latestOrNull(): T? {
        var latest: T? = null
        subscribe({ latest = it }, Timber::e).dispose()
        return latest
    }

    /** The user's latest state: [current] gives what [source] reads. */
    class CurrentUserState(private val source: () -> UserState) {
        fun current(): UserState = source()
    }

    /**
     * The account features the account header reads (MultiplexedHandler kind 7): the account info
     * section, which the account screen shows for every signed-in user.
     */
    val featureConfig: FeatureConfig
        get() = FeatureConfig(isAccountInfoEnabled = true)

    /**
     * The menu's user: each session with the device's biometric login status (read afresh for each subscriber). A
     * signed-in user with a phone number in the session's details has one; the licence preference is a signed-in
     * user's.
     */
    override fun user(): Observable<MenuUser> = Observables.combineLatest(
        (userManager as UserRepository).observeUser(),
        biometricAuthUiManager.biometricAuthApiManager.observeBiometricStatus(),
    ) { user, biometricStatus ->
        MenuUser(
            isGuest = !user.isLoggedIn(),
            biometricMenuData = BiometricMenuData(biometricStatus.isEnabled),
            hasPhoneNumber = !user.details?.phoneNumber.isNullOrBlank(),
            canGiveLicensePreference = user.isLoggedIn(),
        )
    }

    override fun combine(): Observable<MenuUser> = user()

    /**
     * Sets the app's theme type; once the controller's style follows it, the change (with the screen's size) goes out
     * on the controller's event channel, which re-themes the activity. Picking the theme already in use changes nothing.
     */
    override fun applyTheme(view: Fragment, isDarkTheme: Boolean) {
        val themeController = view.get<ThemeController>()
        val themeType = if (isDarkTheme) ThemeType.DARK else ThemeType.LIGHT
        if (themeController.themeTypeState.value == themeType) return
        val style = themeController.themeStyle.value
        themeController.themeTypeState.value = themeType
        val metrics = view.resources.displayMetrics
        val collector = ThemeDataCollector(themeController, Point(metrics.widthPixels, metrics.heightPixels))
        view.lifecycleScope.launch {
            themeController.themeStyle.first { it != style }
            collector.collect()
        }
    }

    /**
     * Turning biometric sign-in on goes through the prompt (its success stores it on); turning it off stores it off.
     */
    override fun applyBiometric(view: Fragment, isEnabled: Boolean) {
        if (isEnabled) biometricAuthUiManager.authenticateIfEnabled(view, force = true).subscribe({}, Timber::e)
        else biometricAuthUiManager.biometricAuthApiManager.setEnabled(false)
    }

}
