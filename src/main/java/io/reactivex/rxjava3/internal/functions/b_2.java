package io.reactivex.rxjava3.internal.functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * The function that answers every input with one fixed value (an error's fallback item, for example).
 */
public final class b_2<T> implements Function<Object, T> {

    private final T value;

    public b_2(T value) {
        this.value = value;
    }

    @Override
    public T apply(Object input) {
        return value;
    }
}
