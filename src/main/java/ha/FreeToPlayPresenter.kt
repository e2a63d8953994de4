/*
 * Drives the free-to-play screen with RxJava. On first resume it subscribes to the config flow for
 * UI state, and to a single config and user pair for the game url. Each result goes to the
 * fragment through FreeToPlayCallbacks. Mapping runs on the io scheduler, and results are
 * delivered on the Android main thread.
 */
package ha

import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData
import app.presentation.base.InteractorPresenter
import ia.FreeToPlayMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import freetoplay2.FreeToPlayGameUiState
import kotlinx.coroutines.rx3.asObservable
import gamedetailsconfig.GameDetailsConfigProvider as ConfigProvider
import providers.UserProvider
import timber.log.Timber
import app.navigation4.FragmentCallbacks

class FreeToPlayPresenter(
    internal val argsData: FreeToPlayGameArgsData,
    internal val mapper: FreeToPlayMapper,
    private val configProvider: ConfigProvider,
    private val userProvider: UserProvider
) : InteractorPresenter<Any>(), FragmentCallbacks {

    // Game url from the first config and user pair.
    private fun getMainBrowserUrl(): Single<String> = Observables.combineLatest(
        configProvider.launchFlow.asObservable(),
        userProvider.userIdState
    ).firstOrError()
        .observeOn(Schedulers.io())
        .map(FreeToPlayUiMapper(this)::mapUrl)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())

    /**
     * Unlike the url, the UI state is mapped again on every config emission, so later config
     * changes keep updating the screen.
     */
    private fun getUiMapper(): Observable<FreeToPlayGameUiState> = configProvider.launchFlow.asObservable()
        .observeOn(Schedulers.io())
        .map(FreeToPlayUiMapper(this)::mapUiState)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())

    /**
     * Both casts require the view to be a FreeToPlayFragment. Subscriptions are added to
     * disposables, and errors are only logged.
     */
    override fun onFirstResume() {
        // Each state emission reaches the fragment's restoreState through renderUiState.
        disposables += getUiMapper().subscribe(
            FreeToPlayCallbacks(getView() as FreeToPlayFragment)::renderUiState
        ) { Timber.e(it) }
        // combineLatest needs one item from each source; if the combined stream completes before
        // that, firstOrError errors and no url is loaded.
        disposables += getMainBrowserUrl().subscribe(
            FreeToPlayCallbacks(getView() as FreeToPlayFragment)::setMainBrowserUrl
        ) { Timber.e(it) }
    }
}
