package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement service's client: the service [e] while connected, and the calls waiting for it. A call made while
 * connected runs at once; the others run once the service is there ([v0]).
 */
public class U0_2 {
    /** The Play services version the calls are made against. */
    public static final class Versions {
        public int j1() {
            return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        }
    }

    public final Object b;
    public C_2 e;
    private final List<Runnable> pending = new ArrayList<>();
    private final Versions versions = new Versions();
    private boolean remote;
    private long lastActivity;

    public U0_2(j0_2 measurement) {
        this.b = measurement;
    }

    /** The service log. */
    public H_2 E() {
        return ((j0_2) b).i;
    }

    /** Checks the client runs on the service's worker; this one has no worker of its own. */
    public void e0() {
    }

    /** Checks the client was set up. */
    public void i0() {
        j0_2.e(b);
    }

    public Versions d0() {
        return versions;
    }

    /** The app's details the calls carry. */
    public Object x0(boolean withFlags) {
        return ((j0_2) b).l0();
    }

    /** Whether the service is a remote one (rather than in this process). */
    public boolean u0() {
        return remote;
    }

    /** Whether the service is connected. */
    public boolean s0() {
        return e != null;
    }

    /** Runs the call now when connected, else keeps it for when the service comes. */
    public void n0(Runnable call) {
        if (s0()) {
            call.run();
        } else {
            pending.add(call);
        }
    }

    /** Drops the connection; [remote] says whether to use a remote service from now on. */
    public void p0(boolean remote) {
        this.remote = remote;
        e = null;
    }

    /** Marks the service as just used. */
    public void w0() {
        lastActivity = System.currentTimeMillis();
    }

    /** Runs the calls that waited for the service. */
    public void v0() {
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    /** After a disconnect: the next call waits for the service to connect again. */
    public void q0() {
        lastActivity = 0L;
    }
}
