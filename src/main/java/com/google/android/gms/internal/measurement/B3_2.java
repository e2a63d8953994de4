package com.google.android.gms.internal.measurement;

/** One group of the measurement service's server flags, as y3_2.b hands it out. */
public interface B3_2 {
}
