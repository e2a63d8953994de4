package gr

/** Rx's Completable under the short name the API services' request setup returns. */
typealias a_2 = io.reactivex.rxjava3.core.Completable
