package io.reactivex.rxjava3.internal.operators.observable;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

/**
 * Subscribes to a reactive-streams publisher on behalf of an Rx observer: kind 0 hands every value and
 * the end on to an {@link Observer}, any other kind to a {@link CompletableObserver}, which drops the
 * values and takes only the end. It requests every value at once; disposing it cancels the subscription.
 */
public final class M_2 implements FlowableSubscriber<Object>, Disposable {
    public final int kind;
    public final Object downstream;
    public Subscription upstream;

    public M_2(int kind, Object downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (kind == 0) {
                ((Observer<?>) downstream).onSubscribe(this);
            } else {
                ((CompletableObserver) downstream).onSubscribe(this);
            }
            subscription.request(Long.MAX_VALUE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object value) {
        if (kind == 0) {
            ((Observer<Object>) downstream).onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 0) {
            ((Observer<?>) downstream).onError(error);
        } else {
            ((CompletableObserver) downstream).onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (kind == 0) {
            ((Observer<?>) downstream).onComplete();
        } else {
            ((CompletableObserver) downstream).onComplete();
        }
    }

    @Override
    public void dispose() {
        upstream.cancel();
        upstream = SubscriptionHelper.CANCELLED;
    }

    @Override
    public boolean isDisposed() {
        return upstream == SubscriptionHelper.CANCELLED;
    }
}
