package com.google.android.gms.internal.measurement;

/** The flags of group k3_2; each answers its default, as no flag server sends values here. */
public final class n3_2 implements k3_2 {
    public static final ServerFlag a0 = new ServerFlag("");
    public static final ServerFlag A = new ServerFlag(0L);
    public static final ServerFlag K = new ServerFlag(0L);
    public static final ServerFlag H = new ServerFlag("");
    public static final ServerFlag T = new ServerFlag(0L);
    public static final ServerFlag p = new ServerFlag(0L);
    public static final ServerFlag D = new ServerFlag(0L);
    public static final ServerFlag J = new ServerFlag(0L);
    public static final ServerFlag j = new ServerFlag("");
}
