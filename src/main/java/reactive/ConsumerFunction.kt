package reactive

/** An Rx consumer of anything. */
typealias ConsumerFunction = io.reactivex.rxjava3.functions.Consumer<Any>
