package app.location

import location.LocationProviderException
import android.location.LocationManager
import android.os.Build
import api.ApiClient
import apicall.TaskCallBuilder
import compat.LocationApi28
import app.rx.completable.CompletableObserverWrapper
import io.reactivex.rxjava3.disposables.Disposable
import features.LocationFeatures
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import reactive.CompletableObserver
import reactive.SingleOnSubscribe
import com.google.android.gms.tasks.TaskExecutors

/**
 * Checks that device location is enabled, and requests a single result from the fused location
 * client.
 */
class LocationServicesChecker(val locationProvider: LocationProvider) : SingleOnSubscribe {

    fun checkAndComplete(it: CompletableObserverWrapper) {
        val locationManager = locationProvider.context.getSystemService(LocationManager::class.java)
        val isLocationServiceEnabled = when {
            // From API 28 one platform check is used. Earlier versions count location as on when
            // either the network or the GPS provider is enabled.
            Build.VERSION.SDK_INT >= 28 -> LocationApi28.isLocationEnabled(locationManager)
            else -> locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
        }
        when (isLocationServiceEnabled) {
            true -> {
                // Completes the downstream observer only once, then releases the previously held resource
                if (it.get() !== DisposableHelper.DISPOSED) {
                    // Only a caller whose swap returns a non-disposed value reaches onComplete, so
                    // the observer completes at most once.
                    val previous = it.getAndSet(DisposableHelper.DISPOSED) as Disposable?
                    if (previous !== DisposableHelper.DISPOSED) {
                        try {
                            (it.downstream as CompletableObserver).onComplete()
                        } finally {
                            // Placed in finally so the held resource is released even if
                            // onComplete throws. The previous value may be null.
                            previous?.dispose()
                        }
                    }
                }
            }
            // Disabled location ends the stream with LocationProviderException instead of
            // completing it.
            false -> it.onError(LocationProviderException())
        }
    }

    override fun subscribe(emitter: io.reactivex.rxjava3.internal.operators.single.a_2) {
        val apiClient: ApiClient = locationProvider.fusedLocationClient
        val task = apiClient
            .runTask(0, TaskCallBuilder.create().apply { features = LocationFeatures.DEFAULT; methodKey = 2414 }.build())
        // Kind 0 of TaskCompletionBridge sends failures to the emitter as errors, not as wrapped
        // results.
        task.addOnSuccessListener(TaskExecutors.DEFAULT, FunctionResultListener(0, emitter::onSuccess))
        task.addOnFailureListener(TaskExecutors.DEFAULT, TaskCompletionBridge(emitter, 0))
    }
}
