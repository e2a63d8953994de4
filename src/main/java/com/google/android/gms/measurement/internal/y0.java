package com.google.android.gms.measurement.internal;

import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Registers the app's trigger URIs with the measurement service one at a time: the queue of triggers waiting,
 * whether one is being registered, the retry delay in seconds and the triggers dropped for good.
 */
public final class y0 {
    public final Object b;
    /** A registration is in progress. */
    public boolean j;
    /** The last failure came from the app being in the background. */
    public boolean n;
    /** Seconds until the next retry; doubles on each delayed retry. */
    public int k = 1;
    public G0_2 l;

    private final Queue<zznk> queue = new ArrayDeque<>();
    private final DroppedTriggers dropped = new DroppedTriggers();

    public y0(j0_2 measurement) {
        this.b = measurement;
    }

    /** The service log. */
    public H_2 E() {
        return ((j0_2) b).i;
    }

    /** Checks the registrar runs on the service's worker; this one has no worker of its own. */
    public void e0() {
    }

    /** Takes the next waiting trigger, if any; with no measurement service to send it to, it only leaves the queue. */
    public void F0() {
        if (j) {
            return;
        }
        zznk next = queue.poll();
        if (next != null) {
            E().o.g("Registering trigger URI " + next.a);
        }
    }

    public Queue<zznk> A0() {
        return queue;
    }

    /** The service's stored settings (with the dropped triggers). */
    public DroppedTriggers c0() {
        dropped.context = ((j0_2) b).a;
        return dropped;
    }

    /** Whether measurement is on, as last set ([fromApp]: set by the app rather than by the service). */
    public Boolean measurementEnabled;

    public void s0(Boolean enabled, boolean fromApp) {
        e0();
        measurementEnabled = enabled;
        E().o.g("Setting app measurement enabled (FE): " + enabled);
    }

    /** The stored settings, with the triggers dropped for good, by key: when each came in. */
    public static final class DroppedTriggers extends Q_2 {
        private SparseArray<Long> triggers = new SparseArray<>();

        public SparseArray<Long> p0() {
            return triggers.clone();
        }

        public void i0(SparseArray<Long> array) {
            triggers = array;
        }
    }
}
