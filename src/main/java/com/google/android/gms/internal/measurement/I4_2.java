package com.google.android.gms.internal.measurement;

/** The flags of group J4_2; each answers its default, as no flag server sends values here. */
public final class I4_2 implements J4_2 {
    public static final ServerFlag b = new ServerFlag(Boolean.FALSE);
}
