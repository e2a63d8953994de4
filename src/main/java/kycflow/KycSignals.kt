package kycflow

import io.reactivex.rxjava3.subjects.PublishSubject

/** The KYC flow's shared signals: [initial] takes true when the flow is over, and the KYC document screen closes. */
object KycSignals {
    val initial: PublishSubject<Boolean> = PublishSubject.create()
}
