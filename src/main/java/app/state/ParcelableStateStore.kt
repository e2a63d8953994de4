package app.state

import android.os.Bundle
import android.os.Parcelable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ParcelableStateStore<T : Parcelable>(
    initialState: T
) : Observable<T>() {
    private val stateSubject: BehaviorSubject<T> = BehaviorSubject.createDefault(initialState)

    /**
     * The !! throws if getValue() returns null, though the subject is created with initialState.
     */
    val state: T
        get() = stateSubject.value!!

    /** The state now held, as callers read it in function form. */
    fun currentState(): T = state

    override fun subscribeActual(observer: Observer<in T>) {
        stateSubject.subscribe(observer)
    }

    /**
     * The action receives the value from getValue(), and its result is pushed with onNext to observers
     * added through subscribeActual.
     */
    fun updateState(updateAction: (T) -> T) {
        val subject = stateSubject
        subject.onNext(updateAction(subject.value!!))
    }

    /** The same update, under the name the presenters call it by. */
    fun update(updateAction: (T) -> T) = updateState(updateAction)

    /** The same update for a reducer typed loosely (the kind-dispatched reducers): its result must be a [T]. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(reducer: (T) -> Any?) = updateState { reducer(it) as T }

    /** Keeps the current state in [bundle], for the screen to restore after it is recreated. */
    fun saveState(bundle: Bundle) = bundle.putParcelable("state", state)

    /** Pushes the state [bundle] kept, if it holds one. */
    fun restoreState(bundle: Bundle?) {
        bundle?.getParcelable<T>("state")?.let(stateSubject::onNext)
    }
}
