package flows

/** An Rx emitter whose source is told, through its cancellable, when the subscriber goes. */
typealias CancellableEmitter = io.reactivex.rxjava3.core.ObservableEmitter<*>
