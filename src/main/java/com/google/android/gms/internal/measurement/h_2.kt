package com.google.android.gms.internal.measurement

/** A numeric rule result. */
class h_2(@JvmField val a: Double)
