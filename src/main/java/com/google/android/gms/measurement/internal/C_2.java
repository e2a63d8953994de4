package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/** The measurement service as its client calls it: [q] sends the current screen (time, class, name, package). */
public interface C_2 {
    void q(long timestamp, String screenClass, String screenName, String packageName) throws RemoteException;
}
