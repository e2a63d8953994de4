package com.google.android.gms.measurement.internal

/**
 * Stand-in for the measurement service's task that PushBroadcastReceiver schedules when triggers
 * are available ([kind] 3, on the service [b]): no trigger server exists here, so running it only
 * checks that the service was set.
 */
class S_2(@JvmField val kind: Int) : Runnable {
    @JvmField
    var b: Any? = null

    override fun run() {
        j0_2.e(b)
    }
}
