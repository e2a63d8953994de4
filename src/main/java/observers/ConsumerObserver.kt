package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * Hands each value to onNext, an error to onError and completion to onComplete; disposing it ends
 * the subscription.
 */
class ConsumerObserver<T : Any> private constructor(
    private val observer: LambdaObserver<T>,
) : Observer<T> by observer, Disposable by observer {

    constructor(
        onNext: Consumer<in T>,
        onError: Consumer<in Throwable>,
        onComplete: Action = Functions.EMPTY_ACTION,
    ) : this(LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer()))
}
