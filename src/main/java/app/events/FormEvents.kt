package app.events

import io.reactivex.rxjava3.subjects.PublishSubject

/** What the KYC form's screens report back to the form (TelvaRoFormPresenter hides the keyboard on each). */
object FormEvents {
    @JvmField
    val stream: PublishSubject<Any> = PublishSubject.create()
}
