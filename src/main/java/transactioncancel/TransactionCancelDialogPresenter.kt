/*
 * On first resume, maps the dialog's arguments to its UI state once on an IO thread and delivers
 * the result to the dialog on the main thread. Failures go to ErrorHandler.
 */
package transactioncancel

import app.presentation.base.InteractorPresenter
import localization6.PelvaLix
import com.norrivia.user.feature.money.transactions.cancel.model.TransactionCancelDialogArgsData
import app.dispatch2.DispatchAdapter
import errors.ErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import presentation.ScreenPresenter
import timber.log.Timber

class TransactionCancelDialogPresenter(
    val mapper: PelvaLix,
    val argsData: TransactionCancelDialogArgsData
) : InteractorPresenter<TransactionCancelDialog>(), ScreenPresenter {

    override fun onFirstResume() {
        // fromCallable defers mapper.map until subscription, so the mapping runs on the IO
        // scheduler. The disposable is kept so it ends with the presenter.
        val subscription = Single.fromCallable { mapper.map(argsData) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchAdapter(28, view as TransactionCancelDialog), ErrorHandler(Timber.Forest, 3))
        disposables += subscription
    }
}
