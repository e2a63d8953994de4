package app.events

import com.norrivia.user.feature.money.withdraw.model.WithdrawBankAccountReferenceStateType
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * What the screens the withdraw screen opens report back to it: the betshop list's loading, the
 * bank account reference check and the Pix key. WithdrawPresenter follows each; the last value is
 * replayed to a presenter that subscribes later.
 */
object WithdrawEvents {
    val betshopsState: BehaviorSubject<BetshopsState> = BehaviorSubject.create()
    val bankAccountState: BehaviorSubject<WithdrawBankAccountReferenceStateType> = BehaviorSubject.create()
    val pixKeyState: BehaviorSubject<String> = BehaviorSubject.create()

    /** Whether the betshop list is loading. */
    data class BetshopsState(val isLoading: Boolean)
}
