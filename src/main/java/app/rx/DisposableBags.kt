package app.rx

import app.disposables.DisposableBag
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds [disposable] to this bag, so clearing the bag disposes it.
 */
fun DisposableBag.addDisposable(disposable: Disposable) = add(disposable)
