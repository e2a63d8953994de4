package com.google.android.gms.measurement.internal

import android.os.Handler
import android.os.Looper

/** Runs the registrar's next trigger registration after a delay (the retry of a failed one). */
class G0_2(private val registrar: y0, measurement: j0_2, kind: Int) {
    private val handler = Handler(Looper.getMainLooper())

    fun b(delayMillis: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ registrar.F0() }, delayMillis)
    }
}
