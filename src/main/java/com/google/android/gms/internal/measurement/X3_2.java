package com.google.android.gms.internal.measurement;

/** The flags of group U3_2; each answers its default, as no flag server sends values here. */
public final class X3_2 implements U3_2 {
    public static final ServerFlag a = new ServerFlag(Boolean.FALSE);
}
