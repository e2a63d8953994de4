package app.location

import android.content.Context
import api.ApiOptions
import api.ApiSettings
import app.rx.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.observable.s0_2

class LocationProvider(val context: Context) {

    /**
     * Created once per provider, from this context with default options and settings.
     */
    val fusedLocationClient: com.google.android.gms.internal.location.a_2 =
        com.google.android.gms.internal.location.a_2(
            context,
            com.google.android.gms.internal.location.a_2.i,
            ApiOptions.NONE,
            ApiSettings.DEFAULT
        )

    /**
     * The enabled check is chained ahead of the second source. Each stage gets its own checker
     * bound to this provider.
     */
    fun observeLocation() =
        CompletableCreate(0, LocationServicesChecker(this)).andThen(s0_2(1, LocationServicesChecker(this)))
}
