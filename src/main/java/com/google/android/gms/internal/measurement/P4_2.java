package com.google.android.gms.internal.measurement;

/** One group of the measurement service's server flags, as M4_2.b hands it out. */
public interface P4_2 {
}
