package com.google.android.gms.internal.measurement;

/** The flags of group B3_2; each answers its default, as no flag server sends values here. */
public final class A3_2 implements B3_2 {
    public static final ServerFlag b = new ServerFlag(Boolean.FALSE);
}
