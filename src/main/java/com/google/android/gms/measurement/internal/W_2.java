package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the install referrer service for the package [b], made for the client [c]. */
public class W_2 implements ServiceConnection {
    public final String b;
    public final X_2 c;
    /** The service's binder while connected. */
    public IBinder service;

    public W_2(X_2 c, String b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
