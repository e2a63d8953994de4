/*
 * Drives the account screen from four inputs: the logged-in user stream, the launch config flow
 * and two BehaviorSubjects that hold optional values. onFirstResume combines them with
 * LorraRioStateCombiner.COMBINER and moves the result to an io thread. It then passes it through a
 * stage built around the injected mapper and delivers view state to the fragment on the main
 * thread. It also subscribes to item-picker selections for LorraRioErrorConsumer. onDestroyView
 * starts a one-off stream built from UiStateCallable, and both callbacks cast getView() to
 * LorraRioFragment, so a null or different view makes them throw.
 */
package app.lorrario.ui

import app.analytics.user.UserEventLogger
import app.changedetails.UserDetailsUiState
import app.lorrario.mapper.UserDetailsPhoneNumberDialogMapper
import app.consumers.ViewStateConsumer as ViewActionConsumer
import app.logging.ErrorLogger as ErrorCallable
import app.logging.ErrorLogger as ErrorConsumer
import app.clicklisteners.UiStateCallable
import app.consent.UserManager
import app.consent.UserRepository
import app.consumers.ViewStateConsumer
import app.content.LaunchConfigProvider
import app.disposables.plusAssign
import app.progress.ItemPickerService
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import app.featureflags3.ConfigProvider
import logging.Log2 as Logger
import functions.MapperFunction
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import com.google.crypto.tink.shaded.protobuf.U_2
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import java.util.Objects
import kotlinx.coroutines.rx3.asObservable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Presenter that turns login state, launch config and two optional-value subjects into view state
 * for FenretiaAccountFragment. Every subscription it makes is added to disposables.
 */
class FenretiaAccountPresenter(
    val userManager: UserManager,
    val mapper: UserDetailsPhoneNumberDialogMapper,
    val configProvider: ConfigProvider,
    val analyticsEventLogger: UserEventLogger,
) : InteractorPresenter<Any>(), FragmentCallbacks {
    /** The latest user details; null until the first details arrive. */
    var userDetails: UserDetailsUiState? = null
    /**
     * Both subjects start with a success of null, so combineLatest can emit as soon as login
     * state and config have emitted, without waiting for anything to be pushed here.
     */
    val pendingSubject = BehaviorSubject.createDefault(Result.success<Any?>(null))
    /**
     * Pushing a new Result into either subject makes combineLatest emit again with the latest
     * login state and config, unless the combined value equals the previous one.
     */
    val selectedSubject = BehaviorSubject.createDefault(Result.success<Any?>(null))

    /**
     * The stream built around UiStateCallable is observed on the main thread, and its observer is
     * made from a ViewActionConsumer for the fragment and an error logger.
     */
    override fun onDestroyView() {
        val callable = UiStateCallable(10, this)
        val single = s0_2<Any>(2, callable).observeOn(AndroidSchedulers.mainThread())
        val fragment = getView() as LorraRioFragment
        val consumer = ViewActionConsumer(2, fragment)
        val errorConsumer = ErrorConsumer(Logger.instance, 25)
        val observer = v0_2(consumer, 4, errorConsumer)
        single.subscribe(observer)
        // Adding it to disposables means clearing them also ends this stream.
        disposables += observer
    }

    override fun onFirstResume() {
        val loginState = (userManager as UserRepository).observeUser()
        val config = (configProvider as LaunchConfigProvider).configFlow.asObservable()
        // The subjects already hold values, so nothing is emitted until login state and config
        // have each emitted once. distinctUntilChanged then drops a combined value equal to the
        // last one, so the mapper stage does not run again for a repeated state.
        val combined = Observable.combineLatest(
            loginState,
            config,
            pendingSubject,
            selectedSubject,
            LorraRioStateCombiner.COMBINER
        ).distinctUntilChanged()
        val scheduler = Schedulers.io()
        // From here on values arrive on an io thread, so the mapper stage does not run on the main
        // thread.
        val observed = combined.observeOn(scheduler)
        @Suppress("UNCHECKED_CAST")
        val mapped = W_2(observed, MapperFunction(2, mapper), 0) as Observable<UserDetailsUiState>
        val stateObservable = v_2(mapped, PhoneNumberValidationMapper(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION)
            .observeOn(AndroidSchedulers.mainThread())
        val fragment = getView() as LorraRioFragment
        // Once an error is logged this observer is disposed, so the view gets no further states
        // from this subscription.
        val stateObserver = LambdaObserver(
            ViewStateConsumer(24, fragment),
            ErrorCallable(Logger.instance, 22),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        )
        stateObservable.subscribe(stateObserver)
        disposables += stateObserver

        // Picker results pass through LorraRioStateCombiner.FILTER before
        // FenretiaAccountEventConsumer sees them.
        val events = ItemPickerService.selectedItemSubject.ofType(ItemPickerItemUiState::class.java).subscribeOn(scheduler)
        val resultMapper = LorraRioStateCombiner.FILTER
        val eventObserver = LambdaObserver(
            LorraRioErrorConsumer(this, 0),
            ErrorCallable(Logger.instance, 23),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        )
        Objects.requireNonNull(eventObserver, "observer is null")
        // Only NullPointerExceptions pass through as they are; any other failure is wrapped before rethrowing.
        try {
            events.filter(resultMapper).subscribe(eventObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        // This line is reached only when subscribe did not throw, so a failed subscribe leaves
        // nothing to add.
        disposables += eventObserver
    }
}
