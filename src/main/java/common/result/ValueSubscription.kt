/*
 * Links one Observer to its ValueSubject; a null parent reference doubles as the disposed flag.
 */
package common.result

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

internal class ValueSubscription(
    val downstream: Observer<in Any>,
    parent: ValueSubject
) : AtomicReference<ValueSubject>(parent), Disposable {
    override fun isDisposed(): Boolean = get() === null

    override fun dispose() {
        // getAndSet(null) ensures that only the first dispose call removes anything from the list.
        getAndSet(null)?.also { parent ->
            val observers = parent.observers
            // Compare-and-set loop: it retries until the list is swapped for a copy without this
            // subscription.
            while (true) {
                val current = observers.get()
                val observersList = Collections.synchronizedList(current)
                if (observers.compareAndSet(current, observersList - this)) break
            }
        }
    }
}
