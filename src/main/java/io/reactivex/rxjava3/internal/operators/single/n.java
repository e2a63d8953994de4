package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;

/** The single that never emits: SwitchingHandler's balance step leaves the repository untouched without balance data. */
public final class n {
    public static final Single<Object> a = Single.never();

    private n() {
    }
}
