/*
 * Receives the location service's reply on a binder. Only the first transaction code is handled:
 * its nullable Location is read with b_2 and handed to the sink.
 */
package com.google.android.gms.internal.location;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;

import completion.ResultSink;

/** The location service's callback: the location it sends back goes to the sink. */
public final class c_2 extends Binder {
    private final ResultSink sink;

    public final int kind;

    public c_2(ResultSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Any other code is reported as not handled.
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        sink.setResult(b_2.a(data, Location.CREATOR));
        return true;
    }
}
