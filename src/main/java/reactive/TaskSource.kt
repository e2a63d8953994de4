package reactive

/** A task the sync runs: an Rx completable source. */
typealias TaskSource = io.reactivex.rxjava3.core.CompletableSource
