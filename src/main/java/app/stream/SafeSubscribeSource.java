/*
 * An observable whose mode 0 runs a Retrofit call synchronously for each subscriber, emits its
 * single Response and completes; any other mode subscribes the stored source through a wrapper
 * around the observer. In mode 0 the observer receives a CancelDisposable before execution. The
 * disposed flag is checked before every signal, so a disposed subscriber receives nothing further.
 */
package app.stream;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.exceptions.Exceptions;

import app.ui3.UiHelpers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.exceptions.CompositeException;

public final class SafeSubscribeSource extends Observable {
    public final int mode;
    public final Object source;

    public SafeSubscribeSource(int i, Object obj) {
        mode = i;
        source = obj;
    }

    @Override // Observable
    public final void subscribeActual(Observer observer) {
        switch (mode) {
            case 0:
                CancelDisposable disposable;
                // A Retrofit Call can be executed only once, so each subscriber gets its own
                // clone.
                Call copy = ((Call) source).clone();
                disposable = new CancelDisposable(copy);
                observer.onSubscribe(disposable);
                // The observer may dispose inside onSubscribe; in that case the call never
                // executes.
                if (disposable.disposed) {
                    return;
                }
                boolean first = false;
                try {
                    Response prefsWriter = copy.execute();
                    if (!disposable.disposed) {
                        observer.onNext(prefsWriter);
                    }
                    if (!disposable.disposed) {
                        // Set before onComplete, so an exception thrown from onComplete is
                        // reported globally instead of being sent as onError after completion.
                        first = true;
                        observer.onComplete();
                    }
                } catch (Throwable th) {
                    // Fatal errors propagate from here instead of being delivered to the observer.
                    Exceptions.throwIfFatal(th);
                    if (first) {
                        UiHelpers.reportError(th);
                    } else if (!disposable.disposed) {
                        try {
                            observer.onError(th);
                            return;
                        } catch (Throwable th2) {
                            Exceptions.throwIfFatal(th2);
                            // If onError itself throws, both throwables are combined and reported
                            // globally so neither is lost.
                            UiHelpers.reportError(new CompositeException(th, th2));
                            return;
                        }
                    }
                }
                return;
            default:
                // Other modes cast the stored source and subscribe it with a wrapper around the
                // observer.
                io.reactivex.internal.operators.single.a_2 wrapper = new io.reactivex.internal.operators.single.a_2(observer);
                ((io.reactivex.internal.operators.observable.e_2) (ObservableSource) source).a(wrapper);
                return;
        }
    }
}
