package com.google.android.gms.internal.measurement;

/** One group of the measurement service's server flags, as J3_2.b hands it out. */
public interface I3 {
}
