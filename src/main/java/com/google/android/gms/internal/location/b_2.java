/*
 * Writes a nullable Parcelable as an int flag, 0 for null or 1 followed by its own data, and reads
 * it back.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a nullable Parcelable, headed by a presence flag. */
public final class b_2 {
    private b_2() {
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /**
     * Reads the flag first, so a 0 returns null without calling the creator.
     */
    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
