/*
 * Presenter of the shop map screen. It keeps the shop list in a replaying subject and the screen
 * state in a parcelable store, and it pushes results to the fragment through the handler and
 * consumer classes. onCreate maps the first configuration into static UI state. onStart loads
 * shops and combines them with configuration and state into list UI state, which is only emitted
 * once the map is ready. A location permission request chains into location updates, whose values
 * go to the handler and whose errors go to the event consumer.
 */
package app.obnetia.map

import app.navigation4.FragmentCallbacks

import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.feature.obnetia.model.ObnetiaMapArgsData
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState

import app.featureflags3.ConfigProvider

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import kotlinx.coroutines.rx3.asObservable

import app.location.LocationProvider

import logging.Log2

import app.datetime.LocalizedDateParser

import permissions.requestPermissions

import app.presentation.base.InteractorPresenter

import app.state.ParcelableStateStore

import app.consent.UserManager

internal class ObnetiaMapPresenter(
    private val userManager: UserManager,
    private val configProvider: ConfigProvider,
    val mapper: LocalizedDateParser,
    private val locationRx: LocationProvider,
    val argsData: ObnetiaMapArgsData,
) : InteractorPresenter<Any>(), FragmentCallbacks {

    /**
     * Replays the latest shop list to new subscribers, so the combined stream can emit as soon as
     * any list has loaded.
     */
    val shopsSubject: BehaviorSubject<List<ObneTia>> = BehaviorSubject.create()
    /**
     * Starts with every field false or null. Handlers write searchQuery and currentUserLocation
     * through updateState, and each update re-emits into the combined list stream.
     */
    val stateHolder = ParcelableStateStore(ObnetiaMapState(false, null, null, null))

    private var locationDisposable: Disposable? = null

    override fun onCreate() {
        val uiState = configProvider.configFlow.asObservable()
            .firstOrError()
            .observeOn(Schedulers.io())
            .map(ObnetiaMapHandler(this, 0))
        uiState.subscribeSingle(ObnetiaStateConsumer(this, 0))
    }

    override fun onStart() {
        // This load runs on every start, and its subscription joins the shared disposables. Load
        // errors are only logged.
        val shopsDisposable = userManager.getBetshops()
            .observeOn(schedulers().background)
            .subscribe(ObnetiaMapEventConsumer(this, 0), Consumer<Throwable> { Log2.logError(it) })
        disposables += shopsDisposable

        val listState = Observables.combineLatest(
            shopsSubject,
            configProvider.configFlow.asObservable(),
            stateHolder,
        )
            .filter(ObnetiaMapVisiblePredicate)
            .subscribeOn(Schedulers.io())
            .map(ObnetiaMapHandler(this, 1))
        listState.subscribeObservable(ObnetiaStateConsumer(this, 1))
    }

    /** Closing the search drops its query, so the whole list shows again. */
    fun setSearchEnabled(enabled: Boolean) {
        if (!enabled) stateHolder.updateState { it.copy(searchQuery = null) }
    }

    /**
     * A new request disposes the previous one, so only one permission and location chain is live
     * at a time. Failures, including denials, reach the event consumer in error mode.
     */
    fun requestLocationPermission() {
        locationDisposable?.dispose()
        locationDisposable = (view as ObnetiaMapFragment)
            .requestPermissions(
                6694,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
            )
            .subscribeOn(schedulers().background)
            .andThen(locationRx.observeLocation())
            .observeOn(schedulers().main)
            .subscribe(
                ObnetiaMapHandler(this, 2),
                ObnetiaMapEventConsumer(this, 2),
            )
    }

    override fun onDestroy() {
        locationDisposable?.dispose()
    }
}
