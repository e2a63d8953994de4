package com.google.android.gms.internal.measurement;

/** The flags of group P4_2; each answers its default, as no flag server sends values here. */
public final class O4_2 implements P4_2 {
    public static final ServerFlag a = new ServerFlag(Boolean.FALSE);
}
