/*
 * Links one SingleObserver to its SingleSubject; a null parent reference doubles as the disposed
 * flag.
 */
package common.result

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

class SingleSubscription(
    val downstream: SingleObserver<in Any>,
    parent: SingleSubject
) : AtomicReference<SingleSubject>(parent), Disposable {
    override fun isDisposed(): Boolean = get() === null

    override fun dispose() {
        // getAndSet(null) means only the first dispose call removes anything from the list.
        getAndSet(null)?.also { parent ->
            val observers = parent.observers
            // Retries until the list is swapped for a copy without this subscription, even when
            // other threads change it concurrently.
            do {
                val current = observers.get()
                val observersList = Collections.synchronizedList(current)
            } while (!observers.compareAndSet(current, observersList - this))
        }
    }
}
