package io.reactivex.rxjava3.internal.operators.observable

/** A screen's work whose progress the view shows. */
typealias Y_2 = io.reactivex.rxjava3.core.Observable<Any>
