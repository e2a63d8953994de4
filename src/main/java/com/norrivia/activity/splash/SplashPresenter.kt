/*
 * Drives the splash screen: on first resume it waits for app config, user, maintenance data, user
 * details, an invite-link result and a two-second timer. It then maps them into one UI state and
 * routes to a maintenance message, an update screen, onboarding, or the link or main screen. The
 * SplashView callbacks feed this flow. showSplashScreen records the geoblock flag that later
 * suppresses onboarding and the final navigation, and showSplashScreenForText pushes the
 * maintenance data the combined stream needs before it can emit. The last delivered state is kept
 * so resume can log the onboarding visit again.
 */
package com.norrivia.activity.splash

import android.Manifest
import android.os.Build
import android.view.animation.LinearInterpolator
import androidx.core.app.ActivityCompat
import analytics.SplashConfigStore
import app.deeplink.DeepLinkHandler
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.link.model.LinkHandlingActivityArgsData
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.activity.splash.model.SplashDataWrapper
import app.splash.SplashMaintenanceData
import app.splash.SplashUiStateWrapper
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.link.DynamicLink
import com.norrivia.link.DynamicLinkManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asObservable
import common.result.BingoProvider
import common.result.Failure
import common.result.LaunchEmpty
import common.result.Success
import app.invite.SplashLocalizer
import app.dispatch4.MultiTypeHolder
import org.koin.core.component.get
import app.navigation2.NavigationDialogViewModel
import provider.SplashSessionStore
import splash.SplashPrefs
import app.analytics.ScreenVisitAnalyticsLogger
import extensions.resolveDrawableAttrOnly
import userdata.UserDetailsDataSource
import java.util.concurrent.TimeUnit

class SplashPresenter(
    private val mapper: SplashLocalizer,
    private val splashUserProvider: SplashPrefs,
    private val splashConfigProvider: SplashSessionStore,
    private val analyticsEventLogger: SplashConfigStore,
    private val analyticsPreferenceManager: AnalyticsPreferenceManager,
    private val screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
    private val splashActivityPreferencesManager: SplashActivityPreferencesManager,
    private val appsFlyerLifecycleManager: DeepLinkHandler,
    private val dynamicLinkManager: DynamicLinkManager,
) : SplashView,
    NavigationDialogViewModel() {


    /**
     * Resolved from Koin on first access, which happens in onFirstResume; SYNCHRONIZED makes
     * concurrent first reads share one instance.
     */
    private val lazyDataSource = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UserDetailsDataSource>()
    }
    /**
     * A BehaviorSubject replays its latest value, so maintenance data pushed before onFirstResume
     * subscribes still reaches the combined stream.
     */
    private val uiStateSubject: BehaviorSubject<SplashMaintenanceData> = BehaviorSubject.create()
    /**
     * Null until navigateToNextScreen receives its first state; onFirstResume builds the pipeline
     * only while it is null.
     */
    private var lastUiState: SplashUiStateWrapper? = null
    private var isGeoblocked: Boolean = false
    /**
     * Read by openLinkOrMainScreen; when it carries deep-link data, the splash opens the
     * link-handling screen instead of the main screen.
     */
    var pendingDynamicLink: DynamicLink? = null

    /**
     * Casts on every access, so the presenter only works with a SplashActivity view.
     */
    private val splashView: SplashActivity
        get() = view as SplashActivity

    override fun showSplashScreen(geoblocked: Boolean) {
        isGeoblocked = geoblocked
        // Only the geoblocked case shows a message here, but the stored flag also blocks
        // onboarding and the final navigation later.
        if (geoblocked) {
            splashView.showMaintenanceMessage(mapper.localize("label_geoblocking_error"))
        }
    }

    override fun showSplashScreenForText(message: CharSequence?, geoBlocked: Boolean) {
        uiStateSubject.onNext(SplashMaintenanceData(geoBlocked, message))
    }

    override fun onFirstResume() {
        super.onFirstResume()
        if (lastUiState == null) {
            // distinctUntilChanged on each source stops repeated equal values from running the
            // mapping again.
            val appConfigObservable = splashConfigProvider.observeAppConfig().asObservable().distinctUntilChanged()
            val userObservable = splashUserProvider.getUserCoroutineFlow().asObservable().distinctUntilChanged()
            val uiStateObservable = uiStateSubject.distinctUntilChanged()
            val userDetailsSubject = lazyDataSource.value.getUserDetailsFlow(false).asObservable()

            val lastLink = dynamicLinkManager.lastInviteLink
            // A link the manager already holds wins, a first start waits on the link lookup, and
            // any other start reports LaunchEmpty at once.
            val userShortDetailsObservable =
                if (lastLink != null) {
                    Observable.just(BingoProvider(Success(lastLink)))
                } else {
                    if (splashActivityPreferencesManager.isFirstTimeStart) {
                        // A lookup that fails or exceeds five seconds becomes a Failure item, so
                        // the combined stream still gets its value instead of ending with an
                        // error.
                        appsFlyerLifecycleManager.getLinkWithTimeout()
                            .timeout(5L, TimeUnit.SECONDS, schedulers().background)
                            .onErrorReturnItem(BingoProvider(Failure(UnknownError())))
                            .doOnSuccess { result -> analyticsEventLogger.logInviteLinkResult(result) }
                            // The link's screen opens once the splash moves on (openLinkOrMainScreen).
                            .doOnSuccess(MultiTypeHolder(22, this))
                            .toObservable()
                    } else {
                        Observable.just(BingoProvider(LaunchEmpty()))
                    }
                }

            // Keeps the splash screen visible for at least two seconds
            val timerObservable = Observable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.computation())

            // combineLatest emits only after every source has emitted at least once, so nothing
            // happens until maintenance data is pushed and the timer fires; after that, each new
            // source value yields a fresh state.
            val uiStateWrapperObservable = Observable.combineLatest(
                appConfigObservable,
                userObservable,
                uiStateObservable,
                userDetailsSubject,
                userShortDetailsObservable,
                timerObservable,
            ) { appConfig, user, maintenanceData, userDetails, inviteLinkResult, _ ->
                SplashDataWrapper(appConfig, user, maintenanceData, userDetails, inviteLinkResult)
            }
                .observeOn(Schedulers.computation())
                .map(mapper::mapToUiState)
                .distinctUntilChanged()
            // Because the mapped states pass through distinctUntilChanged, navigateToNextScreen
            // runs only when the state differs from the previous one.
            uiStateWrapperObservable.subscribeObservable(onNext = ::navigateToNextScreen)
        }
    }

    override fun observeUserState() {
        // Do nothing
    }

    /**
     * Looks up the logo for the app and country type and fades it to full opacity over 500 ms with
     * a linear curve.
     */
    override fun showSplashLogo() {
        super.showSplashLogo()
        with(splashConfigProvider) {
            val resId = mapper.logoResId(appType, countryType)
            splashView.binding.splashLogo.setImageDrawable(splashView.resolveDrawableAttrOnly(resId))
            splashView.binding.splashLogo.animate()
                .setStartDelay(0)
                .setDuration(500L)
                .setInterpolator(LinearInterpolator())
                .alpha(1f)
        }
    }

    override fun bindNavigationQueue() {
    }

    override fun resume() {
        super.resume()
        // Logs the onboarding visit again when the user comes back while the last state still
        // shows onboarding.
        lastUiState?.let {
            if(it.onboardingUiState != null) {
                screenVisitAnalyticsLogger.trackSessionScreenVisit("onboarding")
            }
        }
    }

    /**
     * Asks for the notification permission on the onboarding's notification step (Android 13 and later; earlier
     * versions grant it without asking).
     */
    fun requestFirebaseNotificationsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(splashView, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    /**
     * Keeps the statistics choice made on the onboarding screen.
     */
    fun onAnalyticsOnboardingSubmitted(areStatisticsAllowed: Boolean) {
        analyticsPreferenceManager.updateStatisticsEnabled(areStatisticsAllowed)
    }

    /**
     * Branches in priority order: error message, then update screen, then onboarding, then link or
     * main screen. For example, a state with both an error message and onboarding data shows only
     * the maintenance message. When geoblocked, onboarding is skipped and control falls through to
     * openLinkOrMainScreen, which then does nothing.
     */
    fun navigateToNextScreen(uiStateWrapper: SplashUiStateWrapper) {
        // Stored before branching so resume can see whether onboarding is showing.
        lastUiState = uiStateWrapper
        val errorMessage = uiStateWrapper.errorMessage
        val updateData = uiStateWrapper.versionScreenData
        val onboardingUiState = uiStateWrapper.onboardingUiState
        if (errorMessage != null) {
            splashView.showMaintenanceMessage(errorMessage)
        } else if (updateData != null) {
            splashView.navigateTo(updateData.screenType, updateData.data, Modality.UNSPECIFIED)
        } else if (onboardingUiState != null && !isGeoblocked) {
            screenVisitAnalyticsLogger.trackSessionScreenVisit("onboarding")
            splashView.showOnboarding(onboardingUiState)
        } else {
            openLinkOrMainScreen()
        }
    }

    fun openLinkOrMainScreen() {
        // Geoblocked sessions stay on the splash with its message.
        if (!isGeoblocked) {
            LinkHandlingActivity.initialized = true
            val deepLinkData = pendingDynamicLink?.deepLinkData
            if (deepLinkData != null) {
                splashView.navigateTo(
                    CommonActivityScreenType.LINK_HANDLING,
                    LinkHandlingActivityArgsData(deepLinkData),
                    Modality.UNSPECIFIED,
                )
            } else {
                // Passes on the activity data the splash was started with, which may be null.
                splashView.navigateTo(
                    CommonActivityScreenType.MAIN_SCREEN,
                    splashView.argsData?.activityData,
                    Modality.UNSPECIFIED,
                )
                // Only the main-screen branch finishes the splash activity; the link-handling
                // branch leaves it in place.
                splashView.finish()
            }
        }
    }
}
