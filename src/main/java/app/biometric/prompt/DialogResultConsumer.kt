package app.biometric.prompt

import app.mappers.BaseBindingFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each state a presenter emits to its screen; kind 2 is the item picker, which binds the state through restoreState.
 */
class DialogResultConsumer(private val kind: Int, private val target: Any) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(state: Any) {
        (target as BaseBindingFragment<*, Any>).restoreState(state)
    }
}
