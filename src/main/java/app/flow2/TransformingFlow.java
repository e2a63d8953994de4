/*
 * Wraps an upstream flow so that each collection sends its items through a fresh
 * FenreNiaStatusCollector. That collector is built from the downstream collector and the stored
 * repository.
 */
package app.flow2;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects upstream through a FenreNiaStatusCollector. Kind 0 gives that collector mode 0, and
 * any other kind gives it mode 1.
 */
public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final FenreNiaRepository filter;
    public final int kind;

    public TransformingFlow(Flow upstream, FenreNiaRepository filter, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.filter = filter;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The branches differ only in the mode passed to the collector, and each call creates a
        // new collector, so separate collections share no collector state.
        switch (kind) {
            case 0:
                FenreNiaStatusCollector statusCollector = new FenreNiaStatusCollector(collector, filter, 0);
                Object result = upstream.collect(statusCollector, continuation);
                // A suspended result is passed back unchanged so the caller also suspends; any
                // completed result is replaced by Unit, discarding whatever upstream returned.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                FenreNiaStatusCollector statusCollector2 = new FenreNiaStatusCollector(collector, filter, 1);
                Object result2 = upstream.collect(statusCollector2, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
