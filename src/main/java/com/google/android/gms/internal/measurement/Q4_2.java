package com.google.android.gms.internal.measurement;

/** One group of the measurement service's server flags, as R4_2.b hands it out. */
public interface Q4_2 {
}
