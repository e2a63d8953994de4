package io.reactivex.rxjava3.internal.functions

/** An Rx action. */
typealias a_2 = io.reactivex.rxjava3.functions.Action
