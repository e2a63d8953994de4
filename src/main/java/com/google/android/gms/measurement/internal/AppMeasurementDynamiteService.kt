package com.google.android.gms.measurement.internal

/** The measurement service as the app binds it; [a] is its instance, null until it is started. */
class AppMeasurementDynamiteService {
    @JvmField
    var a: j0_2? = null
}
