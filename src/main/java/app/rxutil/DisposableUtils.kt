package app.rxutil

import app.disposables.DisposableBag
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

object DisposableUtils {
    /**
     * Adds disposable to bag, so clearing the bag disposes it.
     */
    fun addTo(bag: DisposableBag, disposable: Disposable) {
        bag.add(disposable)
    }

    /**
     * Adds disposable to the bag, so clearing the bag disposes it.
     */
    fun add(bag: DisposableBag, disposable: Disposable) {
        bag.add(disposable)
    }

    /**
     * Adds disposable to the composite, so clearing the composite disposes it.
     */
    fun add(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Adds disposable to the composite, so clearing the composite disposes it.
     */
    fun addDisposable(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }
}
