package app.presentation.base

import app.navigation.base.NavigationPresenter
import android.os.Bundle
import app.background.BackgroundSchedulers
import app.container.DependencyContainer
import app.core.concurrency.RxSchedulers
import app.disposables.DisposableBag
import app.injection.KoinHolder
import app.koin.KoinContextOwner
import app.logging.Logs
import io.reactivex.rxjava3.core.Completable as CompletableTask
import io.reactivex.rxjava3.core.Observable as ObservableStream
import io.reactivex.rxjava3.core.Single as SingleTask
import app.rxutil.DisposableUtils
import app.navigation4.FragmentCallbacks
import app.uithread.UiScheduler
import kotlin.LazyThreadSafetyMode
import presenter.BaseSubjectPresenter

/**
 * Forwards lifecycle calls to the interactors and tracks subscriptions made through the helper
 * extensions below.
 */
open class InteractorPresenter<V : Any>(vararg val interactors: BaseSubjectPresenter) : FragmentCallbacks, KoinContextOwner, NavigationPresenter {
    final override val koinContext: DependencyContainer
        get() = KoinHolder.current()

    /**
     * This is lateinit, so reading it before it is assigned throws.
     */
    @get:JvmName("currentView")
    lateinit var view: V

    // Callers read the view as view, view() and getView().
    fun view(): V = view
    fun getView(): V = view

    var disposed: Boolean = false

    var started: Boolean = false

    val disposables = DisposableBag(0)
    val otherDisposables = DisposableBag(0)

    /**
     * Resolved once, on first access, under a lock.
     */
    val settings: RxSchedulers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        koinContext.get(RxSchedulers::class.java)
    }

    fun schedulers(): RxSchedulers = settings

    override fun pause() {
        this.clearSubscriptions()
    }

    override fun resume() {
        for (interactor in this.interactors) {
            interactor.onStop()
        }

        // clearSubscriptions resets started, so onFirstResume runs again on the first resume after
        // each pause or stop.
        if (!this.started) {
            onFirstResume()
            this.started = true
        }
    }

    open fun onFirstResume() {
    }

    /** The screen's start: a screen that offers the biometric login asks for it here (LoginViewModel). */
    override fun onStart() = observeBiometricAuth()

    open fun observeBiometricAuth() {}

    /** A screen that reloads its data when its config changes subscribes to that here (DalvaNixPresenter). */
    open fun subscribeToRefresh() {}

    /** Set once a fragment with a pending restore has started this presenter through restore. */
    var isRestored: Boolean = false

    /**
     * Starts the presenter ahead of its first resume, as a fragment restoring its state asks; the
     * following resume then doesn't run onFirstResume again.
     */
    fun restore() {
        if (!this.started) {
            onFirstResume()
            this.started = true
        }
    }

    override fun stop() {
        this.clearSubscriptions()
    }

    fun CompletableTask.subscribeMaybe(onSuccess: () -> Unit, onError: (Throwable) -> Unit = {}) {
        // Work is subscribed on io, and results and errors arrive on the UI thread. Errors are
        // logged before they reach onError.
        val disposable = observeOn(UiScheduler.get())
                .doOnError(Logs.tree::error)
                .subscribeOn(BackgroundSchedulers.io)
                .doOnSubscribe(SwitchingEventConsumer(false, this@InteractorPresenter, 1))
                .doFinally(SwitchingFinallyAction(false, this@InteractorPresenter, 2))
                .subscribe({ onSuccess() }, { onError(it) })
        // It is tracked so that pause or stop disposes it.
        DisposableUtils.addTo(disposables, disposable)
    }

    fun <T : Any> ObservableStream<T>.subscribeObservable(onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
        // The same thread rules apply as for subscribeMaybe. Each emission also passes through the
        // consumer built with choice 3.
        val disposable = observeOn(UiScheduler.get())
                .doOnError(Logs.tree::error)
                .subscribeOn(BackgroundSchedulers.io)
                .doOnSubscribe(SwitchingEventConsumer(false, this@InteractorPresenter, 2))
                .doOnNext(SwitchingEventConsumer(false, this@InteractorPresenter, 3))
                .doFinally(SwitchingFinallyAction(false, this@InteractorPresenter, 1))
                .hide()
                .subscribe({ onNext(it) }, { onError(it) })
        DisposableUtils.addTo(disposables, disposable)
    }

    fun <T : Any> SingleTask<T>.subscribeSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
        val disposable = observeOn(UiScheduler.get())
                .doOnError(Logs.tree::error)
                .subscribeOn(BackgroundSchedulers.io)
                .doOnSubscribe(SwitchingEventConsumer(false, this@InteractorPresenter, 0))
                .doFinally(SwitchingFinallyAction(false, this@InteractorPresenter, 0))
                .subscribe({ onSuccess(it) }, { onError(it) })
        DisposableUtils.addTo(disposables, disposable)
    }

    /** The same subscription as [subscribeSingle] on [single], for callers that hand the single in. */
    @JvmName("subscribeSingleOf")
    fun <T : Any> subscribeSingle(single: SingleTask<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) =
        single.subscribeSingle(onSuccess, onError)

    /** The same subscription, for an error handler written as an Rx consumer. */
    fun <T : Any> subscribeSingle(single: SingleTask<T>, onSuccess: (T) -> Unit, onError: io.reactivex.rxjava3.functions.Consumer<Throwable>) =
        single.subscribeSingle(onSuccess, onError::accept)

    /**
     * There is no UI-thread hop and no callbacks; errors are only logged.
     */
    fun CompletableTask.subscribeAndTrack() {
        val disposable = doOnError(Logs.tree::error)
                .subscribeOn(BackgroundSchedulers.io)
                .subscribe()
        DisposableUtils.addTo(disposables, disposable)
    }

    /**
     * Hands each state of [states] to [render] on the UI thread, tracked so that pause or stop
     * disposes it; errors are logged.
     */
    fun <T : Any> stateRegistry(states: ObservableStream<T>, render: (T) -> Unit) {
        val disposable = states.observeOn(UiScheduler.get())
                .subscribe({ render(it) }, Logs.tree::error)
        DisposableUtils.addTo(disposables, disposable)
    }

    /** The same tracked, log-only subscription, for a completable a caller hands in. */
    fun subscribeCompletable(completable: CompletableTask) = completable.subscribeAndTrack()

    fun <T : Any> SingleTask<T>.subscribeIgnoringResult() {
        // Drops the value and tracks only completion.
        ignoreElement().subscribeAndTrack()
    }

    override fun onCreate() {
        for (interactor in this.interactors) {
            interactor.onCreate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }

    override fun onViewCreated() {}
    override fun onDestroy() {}
    override fun onDestroyView() {}

    fun clearSubscriptions() {
        // The presenter's own bags are cleared before the interactors'. Setting disposed
        // afterwards makes later subscribe callbacks skip showing loading.
        otherDisposables.clear()
        disposables.clear()
        for (interactor in this.interactors) {
            interactor.clearSubscriptions()
        }
        this.disposed = true
        this.started = false
    }
}
