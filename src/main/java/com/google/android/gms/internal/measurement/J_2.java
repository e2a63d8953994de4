package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.ProxyBase;

/** The install referrer service in another process, behind its binder. */
public class J_2 extends ProxyBase implements H_2 {
    public J_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
