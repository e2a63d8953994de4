package startupflow

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import startup.StartupCoordinator

/** Continues the start after the attribution wait; kind 7 is that continuation. */
class StartupContinuation(private val kind: Int, private val coordinator: StartupCoordinator) :
    Function<Any, SingleSource<Any>> {
    override fun apply(ignored: Any): SingleSource<Any> = coordinator.continueStartup()
}
