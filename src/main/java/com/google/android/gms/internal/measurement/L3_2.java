package com.google.android.gms.internal.measurement;

/** The flags of group I3; each answers its default, as no flag server sends values here. */
public final class L3_2 implements I3 {
    public static final ServerFlag b = new ServerFlag(Boolean.FALSE);
}
