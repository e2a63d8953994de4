package streams;

import org.reactivestreams.Publisher;

/**
 * A reactive-streams publisher of values, as the completable adapter
 * (app.rx.completable.CompletableCreate) subscribes to it.
 */
public interface UpstreamPublisher extends Publisher<Object> {
}
