/*
 * Chains a check that location services are on with a checker that reads the last location from
 * the fused client created here. When location is off, the check errors and the second step is
 * never subscribed.
 */
package app.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.s0_2

class LocationProvider(val context: Context) {

    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    fun observeLocation() =
        Completable.create(LocationServicesChecker(this)::checkAndComplete).andThen(s0_2(1, LocationServicesChecker(this)))
}
