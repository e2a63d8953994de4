/*
 * Base presenter for a navigation screen that resolves its dependencies lazily and wires them into
 * Rx subscriptions when the screen first resumes. onFirstResume subscribes to network state and
 * share-link results, then runs bindServicesStatus (which also starts user-state observation and a
 * config load) and bindNavigationQueue, then listens to navigation state. pause clears
 * subscriptions and stops the queue that bindNavigationQueue started. navigate sends one screen
 * and argument pair through an interception hook before handing it to the view.
 */
package app.navigation.base

import app.di.InjectedDependency
import app.featureflags.FeatureFlagManager
import app.logging.ErrorLogger
import app.navigation.queue.NavigationQueue
import app.navigation.queue.NavigationStateHolder
import app.network.NetworkStateProvider
import app.presentation.base.InteractorPresenter
import app.status.ServicesStatusRepository
import app.user.balance.UserStateRepository
import app.view.ViewStateConsumer
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import kotlin.coroutines.EmptyCoroutineContext
import logging.Log2
import referral.ReferralRepository

abstract class NavigationBasePresenter : InteractorPresenter<Any>(), NavigationPresenter {

    /**
     * Each dependency is typed Any? and cast at its point of use, so a wrong binding fails only
     * when that property is first read.
     */
    val networkState: Lazy<Any?>
    val appsFlyerState: Lazy<Any?>
    val firebaseReporter: Lazy<Any?>
    val servicesStatus: Lazy<Any?>
    val navigationQueue: Lazy<Any?>
    val navigationState: Lazy<Any?>
    val featureFlags: Lazy<Any?>
    val textFormatter: Lazy<Any?>
    val repositoryHolder: Lazy<Any?>
    val userState: Lazy<Any?>
    val navigationStore: Lazy<Any?>

    init {
        // Dependencies are resolved on first access.
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        networkState = lazy(mode, InjectedDependency(this, 13))
        appsFlyerState = lazy(mode, InjectedDependency(this, 14))
        firebaseReporter = lazy(mode, InjectedDependency(this, 15))
        servicesStatus = lazy(mode, InjectedDependency(this, 16))
        navigationQueue = lazy(mode, InjectedDependency(this, 17))
        navigationState = lazy(mode, InjectedDependency(this, 18))
        featureFlags = lazy(mode, InjectedDependency(this, 19))
        textFormatter = lazy(mode, InjectedDependency(this, 20))
        repositoryHolder = lazy(mode, InjectedDependency(this, 21))
        userState = lazy(mode, InjectedDependency(this, 11))
        navigationStore = lazy(mode, InjectedDependency(this, 12))
    }

    /**
     * combineLatest emits only after both the status stream and the "online" flag (default true)
     * have emitted once, then again on each change of either.
     */
    open fun bindServicesStatus() {
        disposables += Observables.combineLatest(
            (servicesStatus.value as ServicesStatusRepository).observeStatus().asObservable(),
            (featureFlags.value as FeatureFlagManager)
                .observeBooleanFeatureFlag("online", true, FeatureFlagProductKey.SERVICES_STATUS)
                .asObservable(),
        )
            .observeOn(schedulers().main)
            .subscribeOn(schedulers().background)
            .subscribe(PresenterEventConsumer(this, 1), LoadingStateConsumer(this, 1))

        // User-state observation starts here, so an override that skips super loses it.
        observeUserState()

        // rxSingle runs ConfigLoadCoroutine once as a Single; success and error go to the two
        // consumers on the main scheduler.
        disposables += rxSingle(EmptyCoroutineContext, ConfigLoadCoroutine(this))
            .observeOn(schedulers().main)
            .subscribeOn(schedulers().background)
            .subscribe(LoadingStateConsumer(this, 0), ShareLinkConsumer(this, 0))
    }

    /**
     * The queue hands queued items back through NavigationAction(this, 0); onUserLoggedOut is a
     * no-op unless a subclass overrides it.
     */
    open fun bindNavigationQueue() {
        (navigationQueue.value as NavigationQueue).start(
            addToNavigationQueueAction = NavigationAction(this, 0),
        )
        (navigationStore.value as NavigationStateHolder).logoutListener = ::onUserLoggedOut
    }

    open fun observeUserState() {
        (userState.value as UserStateRepository).observeUserState(true).asObservable()
            .subscribeObservable(NavigationAction(this, 1))
    }

    open fun showSplashScreen(
        isFirstShow: Boolean,
    ) {
        // Later shows do nothing, so the splash screen opens at most once per caller-supplied
        // first show.
        if (isFirstShow) {
            (view() as NavigationView).navigateTo(CommonActivityScreenType.SPLASH_SCREEN, null, Modality.UNSPECIFIED)
        }
    }

    open fun showSplashScreenForText(
        text: CharSequence?,
        isFirstShow: Boolean
    ) {
        // The text argument is not used; behaviour matches showSplashScreen.
        if (isFirstShow) {
            (view() as NavigationView).navigateTo(CommonActivityScreenType.SPLASH_SCREEN, null, Modality.UNSPECIFIED)
        }
    }

    open fun onUserLoggedOut() {}

    /**
     * Final so no subclass can skip clearing subscriptions or stopping the queue;
     * clearSubscriptions comes from InteractorPresenter.
     */
    final override fun pause() {
        clearSubscriptions()
        (navigationQueue.value as NavigationQueue).stop()
    }

    override fun onFirstResume() {
        disposables += (networkState.value as NetworkStateProvider).states
            .observeOn(schedulers().main)
            .subscribeOn(schedulers().background)
            .subscribe(ViewStateConsumer(4, view() as NavigationView), ErrorLogger(Log2.tree, 15))

        // This cast throws unless the injected ReferralRepository is an AppsFlyerShareViewModel.
        disposables += ((appsFlyerState.value as ReferralRepository) as AppsFlyerShareViewModel).resultSubject
            .observeOn(schedulers().main)
            .subscribeOn(schedulers().background)
            .subscribe(ShareLinkConsumer(this, 1), PresenterEventConsumer(this, 2))

        // Services status is bound before the navigation queue starts, and both after the network
        // and share-link subscriptions.
        bindServicesStatus()
        bindNavigationQueue()

        // distinctUntilChanged drops a state equal to the previous one; both schedulers are
        // background, so the consumer runs off the main thread.
        disposables += (navigationState.value as NavigationStateHolder).states
            .distinctUntilChanged()
            .subscribeOn(schedulers().background)
            .observeOn(schedulers().background)
            .subscribe(PresenterEventConsumer(this, 0))
    }

    /**
     * Only the first pair is used: navigateToFirst(a, b) opens a, and an empty call does nothing.
     */
    open fun navigateToFirst(vararg navigationPairs: Pair<ScreenType, Any?>) {
        val pair = navigationPairs.firstOrNull()
        if (pair != null) {
            (view() as NavigationView).navigateTo(pair.first, pair.second, Modality.UNSPECIFIED)
        }
    }

    fun navigate(navigationPair: Pair<ScreenType, Any?>) {
        // When the hook returns true, this method navigates nowhere and the subclass owns the
        // result.
        if (!shouldInterceptNavigation(navigationPair)) {
            navigateToFirst(navigationPair)
        }
    }

    // Subclasses return true to handle the navigation themselves.
    open fun shouldInterceptNavigation(pair: Pair<ScreenType, Any?>): Boolean = false
}
