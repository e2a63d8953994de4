package com.google.android.gms.internal.measurement;

import android.os.IInterface;

/** The install referrer service ("com.google.android.finsky.externalreferrer.IGetInstallReferrerService"). */
public interface H_2 extends IInterface {
}
