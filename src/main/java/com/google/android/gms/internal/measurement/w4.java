package com.google.android.gms.internal.measurement;

/** The flags of group x4_2; each answers its default, as no flag server sends values here. */
public final class w4 implements x4_2 {
    public static final ServerFlag f = new ServerFlag("");
    public static final ServerFlag a = new ServerFlag(Boolean.FALSE);
}
