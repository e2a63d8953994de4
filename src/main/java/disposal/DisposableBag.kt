package disposal

/** The disposable bag ([app.disposables.DisposableBag]) under the name the lifecycle observers import. */
typealias DisposableBag = app.disposables.DisposableBag
