package startup

import io.reactivex.rxjava3.core.Single

/** Runs the app's start; waits on the attribution SDK when the first result was not a success. */
interface StartupCoordinator {
    val appsFlyerLifecycleManager: AttributionReadiness

    /** Goes on with the start once attribution is ready. */
    fun continueStartup(): Single<Any>
}

/** Tells when the attribution SDK is ready. */
interface AttributionReadiness {
    val readySignal: Single<Any>
}
