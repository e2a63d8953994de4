package rxextensions

import app.disposables.DisposableBag
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps [disposable] in the bag, so it is disposed with the presenter's other subscriptions. */
operator fun DisposableBag.plusAssign(disposable: Disposable) = add(disposable)
