package com.google.android.gms.internal.measurement

/** A value of the measurement service's rule interpreter. */
interface o_2
