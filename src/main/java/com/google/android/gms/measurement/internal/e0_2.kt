package com.google.android.gms.measurement.internal

/** Stand-in for the measurement service's worker: [n0] runs the task it is given. */
class e0_2 {
    fun n0(task: Runnable) {
        task.run()
    }
}
