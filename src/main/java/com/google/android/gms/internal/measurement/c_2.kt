package com.google.android.gms.internal.measurement

/** An event the measurement rules run against; [b] holds its current parameters. */
class c_2(@JvmField val name: String, @JvmField var b: d_2)
