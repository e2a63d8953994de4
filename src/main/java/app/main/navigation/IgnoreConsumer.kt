/*
 * Consumer that accepts any emitted value and drops it, used where only errors matter.
 */
package app.main.navigation

import io.reactivex.rxjava3.functions.Consumer

object IgnoreConsumer : Consumer<Any> {
    override fun accept(p0: Any) {
        // Values are ignored.
    }
}
