package com.google.android.gms.measurement.internal;

/** Reads one measurement flag value. */
public interface z_2 {
    Object zza();
}
