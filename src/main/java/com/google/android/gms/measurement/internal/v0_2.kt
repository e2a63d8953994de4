package com.google.android.gms.measurement.internal

import android.os.Bundle

/** Hears each event before the measurement service logs it. */
interface v0_2 {
    fun l(origin: String?, eventName: String?, params: Bundle?, timestamp: Long)
}
