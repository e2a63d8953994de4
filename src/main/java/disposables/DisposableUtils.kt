package disposables

/** The disposable helpers ([app.rxutil.DisposableUtils]) under the name the lifecycle observers import. */
typealias DisposableUtils = app.rxutil.DisposableUtils
