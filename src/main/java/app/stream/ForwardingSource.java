/*
 * Wraps an upstream observable and, on each subscription, subscribes that upstream with an
 * intermediate observer built around the caller's observer. Mode 0 uses a MultiActionHolder and
 * any other mode a MultiplexedHandler. RxCallAdapter picks mode 1 for bodies and mode 0 for result
 * wrappers.
 */
package app.stream;

import app.emptystate.MultiplexedHandler;
import deposit.MultiActionHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ForwardingSource extends Observable {
    public final int mode;
    /**
     * Despite its name, this holds the upstream source passed to the constructor, and each
     * subscribeActual call subscribes to it.
     */
    public final Observable downstream;

    public ForwardingSource(SafeSubscribeSource upstream, int i) {
        mode = i;
        downstream = upstream;
    }

    @Override // Observable
    public final void subscribeActual(Observer observer) {
        switch (mode) {
            case 0:
                MultiActionHolder holder = new MultiActionHolder(3, observer);
                downstream.subscribe(holder);
                return;
            default:
                MultiplexedHandler multiplexed = new MultiplexedHandler(29, observer);
                downstream.subscribe(multiplexed);
                return;
        }
    }
}
