package com.google.android.gms.internal.measurement;

/** A measurement server flag: a() reads its value, which is its default while no server sets it. */
public final class ServerFlag {
    private final Object value;

    public ServerFlag(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object a() {
        return value;
    }
}
