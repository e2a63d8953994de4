package app.events

import com.norrivia.user.feature.money.withdraw.model.WithdrawBankAccountReferenceStateType
import com.norrivia.user.data.model.WithdrawalRequestData
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What the screens the withdraw screen opens report back to it: the betshop list's loading, the
 * bank account reference check and the Pix key. WithdrawPresenter follows each; the last value is
 * replayed to a presenter that subscribes later.
 */
object WithdrawEvents {
    val betshopsState: BehaviorSubject<BetshopsState> = BehaviorSubject.create()
    val bankAccountState: BehaviorSubject<WithdrawBankAccountReferenceStateType> = BehaviorSubject.create()
    val pixKeyState: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * A withdrawal the player confirmed in the bonus-loss dialog (IxleToDialogFragment's submit), to be sent on; not
     * replayed, so a presenter that subscribes later does not send it again.
     */
    val bonusLossConfirmed: PublishSubject<WithdrawalRequestData> = PublishSubject.create()

    /** Whether the betshop list is loading. */
    data class BetshopsState(val isLoading: Boolean)
}
