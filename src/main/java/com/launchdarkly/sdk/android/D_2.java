package com.launchdarkly.sdk.android;

import java.util.concurrent.atomic.AtomicBoolean;

import logadapter.LogChannel;

/** A log channel of one name; c is set once any channel was made. */
public final class D_2 implements LogChannel {
    public static final AtomicBoolean c = new AtomicBoolean(false);

    public final int kind;

    public final String name;

    public D_2(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
