package hr

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

/**
 * The bag a helper keeps its subscriptions in ([mode] 0: an empty one): added subscriptions end
 * together when it is disposed.
 */
class b_2(@JvmField val mode: Int) : DisposableContainer, Disposable {
    private val bag = CompositeDisposable()

    override fun add(d: Disposable): Boolean = bag.add(d)

    override fun remove(d: Disposable): Boolean = bag.remove(d)

    override fun delete(d: Disposable): Boolean = bag.delete(d)

    /** Ends the subscriptions added so far; the bag takes new ones after. */
    fun clear() = bag.clear()

    override fun dispose() = bag.dispose()

    override fun isDisposed(): Boolean = bag.isDisposed
}
