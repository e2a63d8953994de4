package com.google.android.gms.internal.measurement

/** The event handed to a rule as its argument. */
class S2_2(@JvmField val event: c_2)
