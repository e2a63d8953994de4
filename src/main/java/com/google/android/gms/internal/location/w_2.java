/*
 * Wraps the location service's remote binder under that service's interface descriptor.
 */
package com.google.android.gms.internal.location;

import android.os.IBinder;

import binder.RemoteProxy;

/** The caller's side of the location service. */
public class w_2 extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public w_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
