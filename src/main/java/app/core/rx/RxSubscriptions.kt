package app.core.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/** Runs the work for its side effects only; an error is logged. */
fun Completable.subscribeAndForget(): Disposable = subscribe({}, Timber::e)

/** Runs the work for its side effects only; an error is logged. */
fun <T : Any> Single<T>.subscribeAndForget(): Disposable = subscribe({}, Timber::e)

/** Runs the work for its side effects only; an error is dropped unlogged. */
fun <T : Any> Single<T>.subscribeIgnoringErrors(): Disposable = subscribe({}, {})
