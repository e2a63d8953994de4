package app.integration;

import app.net.http.HttpClient2;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import reactive.functions.ValueConsumer;
import reactive.functions.ValueMapper;
import reactive.schedulers.SchedulerRegistry;
import reactive.subjects.StateSubject;

/**
 * One object serves as both the consumer and the mapper for NetworkClientFactory.
 */
public final class StreamRelay implements ValueConsumer, ValueMapper {
    public final NetworkClientFactory owner;

    public StreamRelay(NetworkClientFactory networkClientFactory) {
        this.owner = networkClientFactory;
    }

    @Override
    public void accept(Object o) {
        // Any value that is not an HttpClient2 throws ClassCastException before it reaches
        // resultSubject.
        HttpClient2 httpClient2 = (HttpClient2) o;
        this.owner.resultSubject.onNext(httpClient2);
    }

    @Override
    public Object apply(Object o) {
        // The input is ignored. The result depends only on the owner's stateSubject.
        StateSubject stateSubject = this.owner.stateSubject;
        return new u0_2(stateSubject, 1).o(SchedulerRegistry.scheduler);
    }
}
