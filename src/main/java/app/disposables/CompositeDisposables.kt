package app.disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps [disposable] in this composite, so it is disposed with it. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
