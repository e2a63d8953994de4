package app.effect

import app.background.BackgroundSchedulers
import app.navigation4.ActionIntent
import app.navigation4.UiState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable

/**
 * Rx counterpart of [BaseInteractorViewModel]: subscriptions made through it live until stop(),
 * and onInit runs on every start.
 */
abstract class RxInteractorViewModel<A> : BaseInteractorViewModel<A>() {

    protected val disposables = CompositeDisposable()

    private val mutableHeaderState = MutableStateFlow<Any?>(null)

    /** The latest header state, or null before the first one. */
    val headerState: StateFlow<Any?> = mutableHeaderState.asStateFlow()

    /** The screen's UI states, as Rx screens render them. */
    val details: Flowable<UiState>
        get() = screenState.filterIsInstance<UiState>().asFlowable()

    /** The same UI states as an Observable. */
    val detailsFlow: Observable<UiState>
        get() = screenState.filterIsInstance<UiState>().asObservable()

    open fun onInit() {
    }

    /** Screen contracts' names for start and stop. */
    fun begin() = start()

    fun end() = stop()

    final override fun onActive() {
        onInit()
    }

    override fun stop() {
        super.stop()
        lifecycleEnd.onNext(Unit)
        disposables.clear()
    }

    /** Fires on every stop, ending the streams bound to the lifecycle. */
    private val lifecycleEnd = PublishSubject.create<Unit>()

    /** [source] until the next stop. */
    fun <T : Any> bindToLifecycle(source: Observable<T>): Observable<T> = source.takeUntil(lifecycleEnd)

    /** Hands each item of [source] to [onNext] until stop(). */
    fun <T : Any> subscribe(source: Observable<T>, onNext: (T) -> Unit) = bindObservable(source, onNext)

    /** Shows [state] as the screen's UI state. */
    fun emitState(state: Any) = updateUiState(state)

    /** Hands [actionData] to handleAction. */
    open fun bind(actionData: A) = handleAction(actionData)

    override fun dispose() = disposables.clear()

    /** Ends the screen's subscriptions, as stop does. */
    override fun finish() = stop()

    /**
     * Called by a resumed screen right after start; this view model holds nothing back for the
     * screen, so there is nothing to hand on here.
     */
    open fun release() {}

    fun <T : Any> bindObservable(observable: Observable<T>, onNext: (T) -> Unit) {
        disposables.add(observable.subscribe({ onNext(it) }, { it.printStackTrace() }))
    }

    fun <T : Any> Observable<T>.subscribeSingle(onNext: (T) -> Unit) = bindObservable(this, onNext)

    /** The schedulers screens hop onto: io for work, the main thread for rendering. */
    val schedulers: BackgroundSchedulers get() = BackgroundSchedulers

    @JvmName("subscribeSingleSource")
    fun <T : Any> subscribeSingle(singleSource: Observable<T>, resultCallback: (T) -> Unit) =
        bindObservable(singleSource, resultCallback)

    @JvmName("subscribeObservableSource")
    fun <T : Any> subscribeObservable(source: Observable<T>, onNext: (T) -> Unit) = bindObservable(source, onNext)

    fun <T : Any> Observable<T>.subscribeObservable(resultCallback: (T) -> Unit) = bindObservable(this, resultCallback)

    /** Runs the completable until stop(), handing its end to [resultCallback] or its error to [errorCallback]. */
    fun Completable.subscribeSingleResult(resultCallback: () -> Unit, errorCallback: (Throwable) -> Unit) =
        bindCompletable(this, resultCallback, errorCallback)

    fun <T : Any> Observable<T>.withResult(onNext: (T) -> Unit) = bindObservable(this, onNext)

    fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit) {
        disposables.add(subscribe({ onSuccess(it) }, { it.printStackTrace() }))
    }

    fun bindCompletable(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(completable.subscribe({ onComplete() }, { onError(it) }))
    }

    fun pushState(state: Any) = updateUiState(state)

    fun setUiState(state: Any) = updateUiState(state)

    fun setHeaderState(state: Any) {
        mutableHeaderState.value = state
    }

    fun showLoading() = applyState(ActionIntent(null, true))

    fun hideLoading() = applyState(ActionIntent(null, false))

    /** A failed request of the screen: logged. */
    open fun handleError(error: Throwable) = timber.log.Timber.e(error)

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
