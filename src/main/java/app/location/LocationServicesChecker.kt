package app.location

import location.LocationProviderException
import android.location.Location
import android.location.LocationManager
import android.os.Build
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Checks that device location is enabled, and requests a single result from the fused location
 * client.
 */
class LocationServicesChecker(val locationProvider: LocationProvider) : SingleOnSubscribe<Location> {

    fun checkAndComplete(it: CompletableEmitter) {
        val locationManager = locationProvider.context.getSystemService(LocationManager::class.java)!!
        val isLocationServiceEnabled = when {
            // From API 28 one platform check is used. Earlier versions count location as on when
            // either the network or the GPS provider is enabled.
            Build.VERSION.SDK_INT >= 28 -> locationManager.isLocationEnabled
            else -> locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
        }
        when (isLocationServiceEnabled) {
            // The emitter completes the downstream observer only once.
            true -> it.onComplete()
            // Disabled location ends the stream with LocationProviderException instead of
            // completing it.
            false -> it.onError(LocationProviderException())
        }
    }

    override fun subscribe(emitter: SingleEmitter<Location>) {
        val task = locationProvider.fusedLocationClient.lastLocation
        // Kind 0 of TaskCompletionBridge sends failures to the emitter as errors, not as wrapped
        // results.
        // A device with no last known location succeeds with null, which the single ends as an error.
        task.addOnSuccessListener(FunctionResultListener(0) {
            if (it is Location) emitter.onSuccess(it) else emitter.onError(NoSuchElementException())
        })
        task.addOnFailureListener(TaskCompletionBridge(emitter as SingleEmitter<Any>, 0))
    }
}
