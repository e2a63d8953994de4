/*
 * Wraps a SourceObservable. On each subscription the downstream observer is wrapped in an adapter:
 * MultiActionHolder for kind 0, DelegatingHandler for any other kind, both built with 4. The
 * upstream is then subscribed to that adapter, so every upstream signal passes through it first.
 */
package observable;

import deposit.MultiActionHolder;

import app.util2.DelegatingHandler;

import reactive.KycDocumentEffect;

public final class WrappingObservable extends reactive.Observable {
    public final int kind;
    public final reactive.Observable upstream;

    public WrappingObservable(SourceObservable sourceObservable, int i) {
        super();
        this.kind = i;
        this.upstream = sourceObservable;
    }

    @Override
    public final void subscribeActual(KycDocumentEffect observer) {
        switch (this.kind) {
            case 0:
                MultiActionHolder observableOnInsnAdapter = new MultiActionHolder(4, observer);
                this.upstream.subscribe(observableOnInsnAdapter);
                return;
            default:
                DelegatingHandler observableRefCountAdapter = new DelegatingHandler(4, observer);
                this.upstream.subscribe(observableRefCountAdapter);
                return;
        }
    }
}
