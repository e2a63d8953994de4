package com.google.android.gms.measurement.internal

/** Ids of the measurement service's server-side flags that the trigger handling reads. */
object w_2 {
    /** Act on the "triggers available" broadcast. */
    const val G0 = "measurement.rb.attribution.notify_app_delayed_broadcast"

    /** Sort trigger registration failures by their message (retriable, delayed or dropped). */
    const val J0 = "measurement.rb.attribution.improved_retry"

    /** Retry failed trigger registrations at all; off, a failure is only logged. */
    const val L0 = "measurement.rb.attribution.retry_disposition"
}
