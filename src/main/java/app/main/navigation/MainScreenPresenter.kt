/*
 * Presenter for the main screen that, on start, loads the UI state through UiStateCallable and
 * rebinds the bottom navigation with it. On first resume it first replays a stored in-app-review
 * navigation. It then builds a reactive chain that joins promo availability, per-user free-to-play
 * state and the last response time, and turns qualifying results into a bottom-notification dialog
 * after a one-second quiet period. It also keeps a subscription to the common config cache that
 * ignores values and only logs errors, tracked in the presenter's disposables.
 */
package app.main.navigation

import app.clicklisteners.UiStateCallable
import app.common.CountryConfig
import app.compose.MultiTypeHandler
import app.content.CommonConfigProvider
import app.content.RemoteConfigFlows
import app.integration.UserStateProvider
import app.maps.MapsSupport
import app.navigation2.NavigationDialogViewModel
import app.presentation.base.InteractorPresenter
import app.ui3.UiHelpers
import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kyc.KycDocumentMapper
import promodata.PromoRepository
import logging.Log2
import app.logging.ErrorLogger
import combining.CombineFunction
import solravio.SolraVioRepository
import spins.SpinsMappers
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.navigation.GamesAppScreenType
import freetoplay.FreeToPlayFunctions
import freetoplay.FreeToPlayManager
import freetoplay.FreeToPlayStateMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiPredicate
import app.analytics.ScreenVisitAnalyticsLogger
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.r_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.t_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import io.reactivex.rxjava3.internal.operators.observable.y_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * getSpinsUseCase supplies the free-to-play manager and the Rx schedulers, and
 * lottoAppConfigProvider must be a CommonConfigProvider, because onFirstResume casts it and would
 * otherwise throw ClassCastException.
 */
class MainScreenPresenter(
        val mapper: PromoRepository,
        val getSpinsUseCase: SolraVioRepository,
        val countryConfig: CountryConfig,
        val screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
        val lottoAppConfigProvider: KycDocumentMapper
                                ) : NavigationDialogViewModel(), MainNavigationDestination {

    // Back out of a modal dialog is the dialog queue's hidden callback.
    override fun navigateBackFromDialog() = onHidden()

    override fun onStart() {
        super.onStart()
        val uiState = UiStateCallable(8, this)
        // subscribeOn moves the subscription, and so the UiStateCallable work, onto the io
        // scheduler.
        val source3: Single<Any> = s0_2<Any>(2, uiState).subscribeOn(Schedulers.io())
        // Kind 1 routes the result to MainUiLambda's MainActivityUiState branch, which rebinds the
        // bottom navigation items.
        source3.subscribeSingle(MainUiLambda(this, 1))
    }

    override fun onFirstResume() {
        super.onFirstResume()
        val currentScreenType = GamesAppScreenType.IN_APP_REVIEW
        val currentScreenData: ScreenData? = UiHelpers.currentScreenData
        // Acts only when the stored screen data is an IN_APP_REVIEW request; null or any other
        // screen data is left in place.
        if (currentScreenData?.screenType == currentScreenType) {
            // Cleared before navigating, so the stored request is acted on once and a later check
            // does not repeat it.
            UiHelpers.currentScreenData = null
            UiHelpers.navigate(view as NavigationHandler, currentScreenType, null, 6)
        }

        val spins = getSpinsUseCase
        // These casts assume concrete implementations; a provider of another type throws
        // ClassCastException here or at the casts below.
        val freeToPlayManager = spins.freeToPlayStateProvider as FreeToPlayManager
        val promoFlow = kotlinx.coroutines.rx3.d_2.b(
                (freeToPlayManager.casinoApiConfigProvider as RemoteConfigFlows).contentFlow
                                                    )
        val hasCurrentPromoObservable = z_2(promoFlow).toObservable()
        val userId = (freeToPlayManager.casinoApiUserProvider as UserStateProvider).userIdState

        val debouncedUserIdState = v_2(
                userId,
                FreeToPlayStateMapper(freeToPlayManager),
                io.reactivex.rxjava3.internal.functions.c_2.d,
                io.reactivex.rxjava3.internal.functions.c_2.c
                                           )

        val debouncedFtpState = r_2(debouncedUserIdState, FreeToPlayFunctions.userEquality as BiPredicate<Any, Any>)

        val lastResponseTimeFlow = freeToPlayManager.lastResponseTime

        // Combines promo availability, free-to-play state and the last response time.
        val combinedFlow = Observable.combineLatest(
                hasCurrentPromoObservable,
                debouncedFtpState,
                lastResponseTimeFlow,
                CombineFunction.toTriple
                                                   )
        // combineLatest emits nothing until all three sources have emitted, then a new triple on
        // every change; distinctUntilChanged drops a triple equal to the one before it, such as an
        // identical re-emission of the same state.
        val distinctCombinedFlow = combinedFlow.distinctUntilChanged()
        val freeToPlayDto = t_2(distinctCombinedFlow, FreeToPlayFunctions.eligibilityFilter, 1)

        // switchMap drops the previous inner SpinData stream whenever a new upstream value
        // arrives, so only the latest combination's request stays active.
        val promoArgsFlow = freeToPlayDto.switchMap(MultiTypeHandler(10, freeToPlayManager) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<app.spin.SpinData>>)
        // Only a value followed by one second of silence passes. Values at 0.0 s and 0.6 s yield
        // just the second, emitted near 1.6 s on the computation scheduler.
        val debouncedFreeToPlayDto =
            promoArgsFlow.debounce(1L, TimeUnit.SECONDS, spins.rxSchedulers.computation)

        val currentDay = W_2(debouncedFreeToPlayDto, SpinsMappers.toOptionalArgs, 0)
        val freeToPlayFromLastOrDefault = t_2(currentDay, SpinsMappers.isArgsPresent, 1)

        val deInt = W_2(freeToPlayFromLastOrDefault, SpinsMappers.toArgs, 0)

        // Kind 0 sends each surviving args value to MainUiLambda, which opens the
        // NAPOLEON_BOTTOM_NOTIFICATION dialog with it.
        deInt.subscribeObservable(MainUiLambda(this, 0))

        val commonConfigFlow =
            kotlinx.coroutines.rx3.d_2.b((lottoAppConfigProvider as CommonConfigProvider).commonConfigCache)

        val onNext = IgnoreConsumer
        val logger = Log2.instance
        // Failures of the config subscription are passed to ErrorLogger with Log2.instance.
        val onError = ErrorLogger(logger, 16)

        // The observer pairs IgnoreConsumer for values with ErrorLogger for failures, so only
        // errors of the config stream have an effect.
        val lambdaObserver = v0_2(onNext, 4, onError)
        // Fails at once with the message "observer is null" before any subscription is attempted.
        Objects.requireNonNull(lambdaObserver, "observer is null")
        // A NullPointerException is rethrown unchanged, while any other Throwable is passed to
        // a_2.f with the text "subscribeActual failed" and the result is thrown.
        try {
            commonConfigFlow.subscribe(y_2(lambdaObserver, 0L))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
        }
        // Hands lambdaObserver to MapsSupport.plusAssign with the presenter's disposables, so the
        // config subscription is tracked with them.
        MapsSupport.plusAssign(disposables, lambdaObserver)
    }
}
