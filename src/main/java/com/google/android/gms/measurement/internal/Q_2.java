package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement service's stored settings, in the app's measurement preferences. */
public class Q_2 {
    public Context context;

    /** Checks the storage is used on the service's worker; this one has no worker of its own. */
    public void e0() {
    }

    public SharedPreferences o0() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
