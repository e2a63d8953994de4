/*
 * get() hands out a Clock that reads System.currentTimeMillis on each call, not once.
 */
package io.reactivex.internal.operators.observable;

import javax.inject.Provider;

import timing.Clock;

/** Provides the wall clock (System.currentTimeMillis). */
public final class a_2 implements Provider<Clock> {
    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }
}
