package com.sdk.getidlib.ui.features.liveness;

/** The liveness screen's frame processor: each frame goes to the screen [a] with the check [b]. */
public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
