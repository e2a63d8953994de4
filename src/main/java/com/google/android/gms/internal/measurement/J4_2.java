package com.google.android.gms.internal.measurement;

/** One group of the measurement service's server flags, as G4_2.b hands it out. */
public interface J4_2 {
}
