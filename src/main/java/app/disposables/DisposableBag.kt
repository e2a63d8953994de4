package app.disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds a presenter's subscriptions; clear() disposes them and the bag stays usable.
 * initialCapacity sizes nothing: the set grows as needed.
 */
@Suppress("UNUSED_PARAMETER")
class DisposableBag(initialCapacity: Int) {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    operator fun plusAssign(disposable: Disposable) = add(disposable)

    fun clear() = disposables.clear()
}
