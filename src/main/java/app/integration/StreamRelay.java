/*
 * Acts as two RxJava callbacks for one NetworkClientFactory: as a Consumer it forwards clients
 * into the result subject, and as a Function it maps any input to an observable built from the
 * state subject.
 */
package app.integration;

import Cr.b_2;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import okhttp3.OkHttpClient;

public final class StreamRelay implements Consumer<Object>, Function<Object, Object> {
    public final NetworkClientFactory owner;

    public StreamRelay(NetworkClientFactory networkClientFactory) {
        this.owner = networkClientFactory;
    }

    @Override
    public void accept(Object o) {
        // Any value that is not an OkHttpClient throws ClassCastException before it reaches
        // resultSubject.
        OkHttpClient httpClient2 = (OkHttpClient) o;
        this.owner.getResultSubject().onNext(httpClient2);
    }

    @Override
    public Object apply(Object o) {
        // The input o is ignored; every call builds a new u0_2 over the current state subject.
        b_2<Object> stateSubject = this.owner.getStateSubject();
        return new u0_2<>(stateSubject, 1).observeOn(Br.f_2.c);
    }
}
