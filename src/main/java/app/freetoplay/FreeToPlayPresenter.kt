/*
 * Presents a free-to-play game screen. On start it subscribes to the remote config flow, maps each
 * config with the game arguments into data for the view, and then requests the game for the
 * current user. A successful request goes to the view, and a failed one shows a generic error
 * snackbar. Terms open in the browser screen.
 */
package app.freetoplay

import app.content.RemoteConfigFlows
import app.freetoplay.api.FreeToPlayRepository
import app.freetoplay.mapper.FreeToPlayMapper
import app.integration.UserStateProvider
import logging.Log2
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.casino.config.ConfigProvider
import providers.UserProvider
import app.disposables.plusAssign
import schedulers.AppSchedulers
import app.schedulers.android.MainThreadSchedulers
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import kotlinx.coroutines.rx3.asObservable
import app.freetoplay2.FreeToPlayUiState
import baseview.BaseView
import app.snackbar3.SnackbarInfo
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType

class FreeToPlayPresenter (
    internal val argsData: FreeToPlayArgsData,
    internal val mapper: FreeToPlayMapper,
    private val configProvider: ConfigProvider,
    private val userProvider: UserProvider,
    internal val freeToPlayRestManager: FreeToPlayRepository
) : InteractorPresenter<FreeToPlayView>(), FragmentCallbacks {

    override fun onStart() {
        val scheduler = AppSchedulers.background
        // The cast requires the config provider to also implement RemoteConfigFlows. Mapping runs
        // on the background scheduler and results reach the view on the main thread, while errors
        // are only logged. The subscription is kept in disposables.
        disposables += (configProvider as RemoteConfigFlows).configFlow
            .asObservable()
            .observeOn(scheduler)
            .map {
                // Each new config emission is mapped again, so the view is set up anew on every
                // config change.
                mapper.mapFreeToPlayRequestData(
                    brandConfig = it,
                    gameArgsData = argsData.gameArgsData
                )
            }
            .observeOn(MainThreadSchedulers.main())
            .subscribeOn(scheduler)
            .subscribe(view::setupResult, Log2.logger::logError)
        // Called right after the config subscription, so the game request runs alongside it rather
        // than waiting for the first config.
        loadGame()
    }

    fun loadGame() {
        // Takes the current user once, then requests the game for it
        val gameRequest = (userProvider as UserStateProvider).userIdState
            .firstOrError()
            .flatMap { user -> freeToPlayRestManager.getFreeToPlayGame(argsData, user) }
        // On failure (logged by subscribeSingle) the view shows the generic error.
        gameRequest.subscribeSingle(
            onSuccess = { view.toIxvaZoResponse(it) },
            onError = { (view as BaseView).showSnackbar(SnackbarInfo(message = mapper.localize("label_generic_error"))) }
        )
    }

    /**
     * Opens the game's terms (the terms button) in the browser screen under their title; a state
     * without a terms URL opens nothing.
     */
    fun openTerms(uiState: FreeToPlayUiState) {
        val url = uiState.termsUrl ?: return
        (view as BaseView).navigate(CoreUiScreenType.BROWSER, BrowserFragmentArgsData(url, uiState.termsTitleLabel))
    }
}
