/*
 * Builds an observable whose behaviour depends on kind, which also fixes how source is cast. Kind
 * 0 runs a cloned HTTP call through SafeObserver. Kind 1 hands an emitter to a source. Kind 2 asks
 * a supplier for the real source at subscribe time. Kind 3 emits an array's elements. Kinds 4 and
 * 5 forward to other sources, and the default adapts a single-value source.
 */
package observable;

import text.ToStringHelper;

import reactive.AvailablePromotionsFragmentRef;
import reactive.UserDetailsSingle;
import reactive.KycDocumentEffect;
import reactive.SingleChain;
import reactive.SingleSource;

import http.HttpCall;

import insets.InsetsUtils;

import sources.EventSource;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.observable.K_2;
import io.reactivex.rxjava3.internal.operators.observable.M_2;
import io.reactivex.rxjava3.internal.operators.observable.j_2;
import io.reactivex.rxjava3.internal.operators.single.y_2;

import java.util.Objects;

import functions.BundleParamsFactory;

public final class SourceObservable extends reactive.Observable {
    public final int kind;
    public final Object source;

    public SourceObservable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
        super();
    }

    @Override
    public final void subscribeActual(KycDocumentEffect t) {
        switch (this.kind) {
            case 0:
                HttpCall call = (HttpCall) this.source;
                // Cloned so each subscription gets its own call and the stored call is never
                // enqueued itself.
                HttpCall pool = call.clone();
                SafeObserver s = new SafeObserver(pool, t);
                t.onSubscribe(s);
                // If the observer disposed during onSubscribe, the call is never started.
                if (!s.disposed) {
                    pool.enqueue(s);
                    return;
                }
                return;
            case 1:
                j_2 emitter = new j_2(t);
                t.onSubscribe(emitter);
                try {
                    ((AvailablePromotionsFragmentRef) this.source).subscribe(emitter);
                    return;
                } catch (Throwable ex) {
                    InsetsUtils.throwIfFatal(ex);
                    // When b rejects the error, the observer cannot receive it, so it goes to
                    // d_2.b0 instead.
                    if (!emitter.b(ex)) {
                        com.bumptech.glide.d_2.b0(ex);
                        return;
                    }
                    return;
                }
            case 2:
                UserDetailsSingle supplied = null;
                try {
                    // The supplier is called once per subscription. A thrown error or a null
                    // result is delivered to the observer through EmptyDisposable.error, and
                    // nothing is subscribed.
                    supplied = (UserDetailsSingle) ((BundleParamsFactory) this.source).get();
                    Objects.requireNonNull(supplied, "The supplier returned a null ObservableSource");
                } catch (Throwable ex) {
                    InsetsUtils.throwIfFatal(ex);
                    EmptyDisposable.error(ex, t);
                    return;
                }
                supplied.subscribe(t);
                return;
            case 3:
                Object[] array = (Object[]) this.source;
                K_2 arrayDisposable = new K_2(t, array);
                t.onSubscribe(arrayDisposable);
                if (!arrayDisposable.d) {
                    int length = array.length;
                    // Emission stops as soon as the e flag is set. A null element ends the stream
                    // with an error naming its index, for example "The element at index 2 is
                    // null", and onComplete is never sent.
                    for (int i = 0; i < length && !arrayDisposable.e; i++) {
                        Object obj = array[i];
                        if (obj == null) {
                            arrayDisposable.a.onError(new NullPointerException(ToStringHelper.concat(i, "The element at index ", " is null")));
                            return;
                        } else {
                            arrayDisposable.a.onNext(obj);
                        }
                    }
                    // Completion is signalled only if the observer did not dispose during the
                    // emission loop.
                    if (!arrayDisposable.e) {
                        arrayDisposable.a.onComplete();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                M_2 inner = new M_2(0, t);
                ((EventSource) this.source).subscribe(inner);
                return;
            case 5:
                ((UserDetailsSingle) this.source).subscribe(t);
                return;
            default:
                // Wraps the observer in y_2 so a single-value source can feed it.
                y_2 singleObserver = new y_2(t);
                ((SingleChain) ((SingleSource) this.source)).subscribe(singleObserver);
                return;
        }
    }
}
