package com.google.android.gms.measurement.internal

/** The measurement service instance; [i] is its log. */
class j0_2(@JvmField val i: H_2) {
    companion object {
        /** Checks that a component of the service was created before it is used. */
        @JvmStatic
        fun e(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}
