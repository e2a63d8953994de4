/*
 * On resume, two subscriptions start on the IO scheduler and go into the observer's disposables.
 * One feeds each remote config into the user and language interceptors, then through
 * LambdaAdapter(29, this). The other feeds each changed user into the auth token and spin
 * preferences. handlePause calls J_2.k on scope2 after the base pause.
 */
package casino.mapping

import app.adapter.LambdaAdapter
import app.casino.config.CasinoApiConfig
import app.casino.config.ConfigProvider
import app.launchgame3.LaunchGameRepository
import casino.CasinoUser
import app.content.RemoteConfigFlows
import app.freetoplay.api.FreeToPlayRepository
import app.integration.UserStateProvider
import app.logging.ErrorLogger
import logging.Log2
import app.network.ApiClientFactory
import notifications6.EmptyConsumer
import casino.interceptor.CasinoLanguageInterceptor
import casino.interceptor.CasinoUserInterceptor
import com.norrivia.casino.data.freetoplay.spin.source.local.SpinPreferenceManager
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import lifecycle.TabLifecycleObserver
import ls.J_2
import ls.N0_2
import presenter.BaseSubjectPresenter

/**
 * Syncs the current casino user and config into the casino interceptors and spin preferences.
 */
class CasinoSyncViewModel(
    val configProvider: ConfigProvider,
    val gamesWebRestManager: LaunchGameRepository,
    val casinoUserInterceptor: CasinoUserInterceptor,
    val casinoLanguageInterceptor: CasinoLanguageInterceptor,
    val userProvider: UserStateProvider,
    val bingoRestManager: ApiClientFactory,
    val spinPreferenceManager: SpinPreferenceManager,
    val freeToPlayRestManager: FreeToPlayRepository
    ) : TabLifecycleObserver(*arrayOf<BaseSubjectPresenter>()) {

    /**
     * Created once with the instance and passed to J_2.k on every pause; handleResume does not
     * recreate it.
     */
    val scope2: N0_2 = J_2.f()

    override fun handlePause() {
        super.handlePause()
        J_2.k(this.scope2)
    }

    override fun handleResume() {
        super.handleResume()

        // Push every config update into the casino interceptors
        val callbackFlow = (configProvider as RemoteConfigFlows).contentFlow.asObservable()
        val scheduler = Schedulers.io()

        // concatMapCompletable subscribes to one completable at a time in arrival order, so a
        // config waits until the previous one's completable finishes. An error upstream or in a
        // completable ends the subscription and goes to the ErrorLogger.
        val pipeline = callbackFlow
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnNext {
                // The content stream is loosely typed, so each value is cast; a value of another
                // type throws and ends this subscription through the error consumer.
                val config = it as CasinoApiConfig
                casinoUserInterceptor.updateConfig(config)
                // The language header is replaced on every config, so it always follows the most
                // recent config.
                casinoLanguageInterceptor.language = config.languageRequestHeader
            }
            .concatMapCompletable(LambdaAdapter(29, this) as Function<Any?, CompletableSource>)

        val sub = pipeline
            .subscribe(EmptyConsumer(2), ErrorLogger(Log2.instance, 7))
        // Both subscriptions go into the observer's CompositeDisposable, so disposing that container
        // ends them together.
        val disposables = this.disposables
        disposables.add(sub)

        // Subscribe to user state changes to update the token and spin preferences
        val userSub = userProvider.userIdState
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .distinctUntilChanged()
            .subscribe({
                val user = it as CasinoUser
                casinoUserInterceptor.userToken = user.authToken
                // When userId is null, ?. passes null rather than the string "null".
                spinPreferenceManager.initPreference(user.userId?.toString())
            }, ErrorLogger(Log2.instance, 11))
        disposables.add(userSub)
    }
}
