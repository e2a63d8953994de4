package com.google.android.gms.measurement.internal

/** Stand-in for the measurement service's worker: [n0] runs the task it is given. */
class e0_2 {
    /** Checks the caller runs on the worker; tasks run on the caller's thread here, so any caller does. */
    fun e0() {
    }

    fun n0(task: Runnable) {
        task.run()
    }
}
