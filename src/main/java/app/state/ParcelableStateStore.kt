package app.state

import android.os.Parcelable
import gr.k_2
import gr.o_2

class ParcelableStateStore(
    initialState: Parcelable
) : k_2<Parcelable>() {
    private val stateSubject: Cr.b_2<Parcelable> = Cr.b_2.w(initialState)

    /**
     * The !! throws if x() returns null, though the subject is created with initialState.
     */
    val state: Parcelable
        get() = stateSubject.x()!!

    override fun r(observer: o_2<in Parcelable>) {
        stateSubject.a(observer)
    }

    /**
     * The action receives the value from x(), and its result is pushed with onNext to observers
     * added through r.
     */
    fun updateState(updateAction: (Parcelable) -> Parcelable) {
        val subject = stateSubject
        subject.onNext(updateAction(subject.x()!!))
    }
}
