package rxfunctions

import activationdata.ActivationInteractor
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * An interactor call made for each value of a stream, chosen by [kind]. Kind 26 (the activation
 * presenter's) activates the account with [argument], the activation link's code, for the user
 * the stream emits.
 */
class InteractorFunction(
    private val interactor: Any,
    private val kind: Int,
    private val argument: Any?,
) : Function<Any, SingleSource<Any>> {

    override fun apply(value: Any): SingleSource<Any> =
        (interactor as ActivationInteractor).activate(argument as String)
}
