package io.reactivex.rxjava3.internal.operators.single

import io.reactivex.rxjava3.core.SingleEmitter

/** The emitter a created Single hands its subscribe callback, under the short name its callers use. */
typealias a_2 = SingleEmitter<Any>
