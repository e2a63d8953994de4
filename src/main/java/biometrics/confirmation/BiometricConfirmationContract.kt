package biometrics.confirmation

import app.navigation4.ScreenContract
import app.navigation4.UiState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * What the biometric confirmation screen talks to: its actions go in through bind, its UI states
 * come out of details, and the screen starts, finishes and releases it with its own lifecycle.
 */
interface BiometricConfirmationContract : ScreenContract {

    override val details: Flowable<UiState>

    override val detailsFlow: Observable<UiState>

    fun bind(actionData: BiometricConfirmationActionData)

    fun start()

    fun finish()

    fun release()
}
