/*
 * Discards each Unit value, for subscriptions kept only for their side effects.
 */
package app.changepassword

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

object NoOpConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {}
}
