/*
 * A parcelable record for the location service holding a kind, three binders and a tag, which
 * writeToParcel writes in field order.
 */
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Carries a callback binder to the location service, with its kind and tag. */
public final class zzee implements Parcelable {
    public final int kind;

    public final IBinder listener;

    public final IBinder callback;

    public final IBinder pendingIntent;

    public final String tag;

    public zzee(int kind, IBinder listener, IBinder callback, IBinder pendingIntent, String tag) {
        this.kind = kind;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A reader must take the fields in this exact order: kind, listener, callback,
        // pendingIntent, then tag; writeStrongBinder accepts null binders.
        parcel.writeInt(kind);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(callback);
        parcel.writeStrongBinder(pendingIntent);
        parcel.writeString(tag);
    }
}
