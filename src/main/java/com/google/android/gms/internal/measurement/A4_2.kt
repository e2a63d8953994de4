package com.google.android.gms.internal.measurement

/**
 * Stand-in for the measurement SDK's flag holder that PushBroadcastReceiver touches before it reads
 * a service flag: [a] loads the flags, and no flag source exists here, so it loads nothing.
 */
class A4_2 private constructor() {
    companion object {
        @JvmStatic
        fun a() {
        }
    }
}
