package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * An Rx consumer of any value.
 */
interface ValueConsumer : Consumer<Any>
