package app.events

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What the screens the deposit screen opens report back to it: the money transfer results
 * (com.norrivia.user.feature.money.browser.model.MoneyTransferResult); DepositPresenter follows the
 * deposit ones.
 */
object DepositScreenEvents {
    @JvmField
    val stream: PublishSubject<Any> = PublishSubject.create()
}
