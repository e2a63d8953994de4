/*
 * Mode 0 closes the hosting activity when a Long arrives and does nothing if the fragment has no
 * activity. Any other mode passes a Throwable to the presenter's field error mapping.
 */
package app.poland.kyc

import io.reactivex.rxjava3.functions.Consumer

class NavigationErrorConsumer(private val presenter: TelvaRoFormPresenter, private val mode: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (mode) {
            0 -> {
                it as Long
                (presenter.view as TelvaRoFormFragment).activity?.finish()
            }
            else -> {
                val error = it as Throwable
                presenter.mapFieldErrors(error)
            }
        }
    }
}
