package com.google.android.gms.measurement.internal

/** One trigger URI waiting to be registered: the URI, when it came in and its key in the dropped-trigger store. */
class zznk(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: Int)
